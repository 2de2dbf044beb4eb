/*
 * Rewrites OrderResult.Ready as OrderResult.Empty and passes other results through; the reducer
 * reads Empty as fetchMoreInProgress, which adds the loading row.
 */
package prescriptions.pending

import io.reactivex.rxjava3.functions.Function
import app.order.state.OrderResult
import ei.*

class ReloadMapper private constructor() : hi.f_2<Any, Any> {
    override fun c(v1: Any): Any {
        val state = v1 as OrderResult

        return when (state) {
            is OrderResult.Ready -> OrderResult.Empty
            else -> state
        }
    }

    companion object {
        val instance = ReloadMapper()
    }
}
