/*
 * Immutable overview-screen state; GarreTorReducer replaces it with copies, starting from defaults
 * with no draft.
 */
package app.garretor

import app.draft.model.DraftPrescription

data class GarreTorFragmentViewModel(
    val draftPrescription: DraftPrescription? = null,
    val payLaterChecked: Boolean = false,
    val payNowChecked: Boolean = false,
    val advance: Boolean = false,
    val inProgress: Boolean = false,
    val error: Throwable? = null
)
