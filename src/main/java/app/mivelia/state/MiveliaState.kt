/*
 * Lists the states of mivelia loading and recurring-date updates. A flow can be idle, loading,
 * holding a fetched autoshipment list, updating or done updating one autoshipment, or failed with
 * a Throwable.
 */
package app.mivelia.state

import app.brarivo.MiveliaType

sealed class MiveliaState {

    object Idle : MiveliaState()

    object Loading : MiveliaState()

    data class FetchAutoshipmentsSuccess(
        val autoshipments: List<MiveliaType>
    ) : MiveliaState()

    data class UpdateMiveliaRecurringDateInProgress(
        val autoshipment: MiveliaType
    ) : MiveliaState()

    data class UpdateMiveliaRecurringDateSuccess(
        val autoshipment: MiveliaType
    ) : MiveliaState()

    data class Error(val throwable: Throwable) : MiveliaState()
}
