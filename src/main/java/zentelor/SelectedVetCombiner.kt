/*
 * Pairs a continue click with the latest state and builds a ZenteLor from approveNowSelected and
 * the selected vet; the event is ignored, and selectedVet must be non-null.
 */
package zentelor

import app.draft.model.ZenteLor
import io.reactivex.functions.BiFunction
import zentelor.ZenteLorEvent.ContinueClickedEvent

internal object SelectedVetCombiner :
    BiFunction<ContinueClickedEvent, ZenteLorFragmentViewModel, ZenteLor> {
    override fun apply(event: ContinueClickedEvent, state: ZenteLorFragmentViewModel): ZenteLor {
        return state.selectedVet?.let { model ->
            ZenteLor(
                state.approveNowSelected,
                model
            )
        }!!
    }
}
