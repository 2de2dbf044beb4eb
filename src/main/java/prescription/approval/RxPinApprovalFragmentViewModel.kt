/*
 * Immutable screen state, replaced through copy; the defaults mean no draft, an empty PIN and
 * nothing in progress.
 */
package prescription.approval

import app.draft.model.DraftPrescription

data class RxPinApprovalFragmentViewModel(
    val draftPrescription: DraftPrescription? = null,
    val pin: String = "",
    val createInProgress: Boolean = false,
    val advance: Boolean = false,
    val error: Throwable? = null
)
