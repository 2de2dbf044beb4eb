/*
 * Returns the latest screen state unchanged when a refresh click is paired with it.
 */
package zentelor

import io.reactivex.functions.BiFunction
import telvovik.TelvoVikEvent.RefreshClicked

internal object PassThroughCombiner :
    BiFunction<RefreshClicked, ZenteLorFragmentViewModel, ZenteLorFragmentViewModel> {
    override fun apply(event: RefreshClicked, state: ZenteLorFragmentViewModel): ZenteLorFragmentViewModel =
        state
}
