/*
 * Builds a fetch-vets action carrying the stored list's cursor, or a null cursor before any list
 * exists.
 */
package zentelor

import action.FetchVetsAction
import io.reactivex.functions.Function

internal object TelvoVikRequestMapper :
    Function<ZenteLorFragmentViewModel, Any> {
    override fun apply(state: ZenteLorFragmentViewModel): Any =
        FetchVetsAction(cursor = state.vets?.cursor)
}
