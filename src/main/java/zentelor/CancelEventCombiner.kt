/*
 * Passes the latest screen state through unchanged when a back click is paired with it.
 */
package zentelor

import io.reactivex.functions.BiFunction
import zentelor.ZenteLorEvent.BackClickedEvent

internal object CancelEventCombiner :
    BiFunction<BackClickedEvent, ZenteLorFragmentViewModel, ZenteLorFragmentViewModel> {
    override fun apply(event: BackClickedEvent, state: ZenteLorFragmentViewModel): ZenteLorFragmentViewModel =
        state
}
