/*
 * Rewrites OrderResult.Ready as OrderResult.Paused and passes every other result through, so the
 * reducer marks a refresh with isRefreshing rather than fetchInProgress.
 */
package prescriptions.pending

import io.reactivex.rxjava3.functions.Function
import app.order.state.OrderResult
import ei.*

class LoadingCompleteMapper private constructor() : hi.f_2<Any, Any> {
    override fun c(v1: Any): Any {
        val state = v1 as OrderResult

        return when (state) {
            is OrderResult.Ready -> OrderResult.Paused
            else -> state
        }
    }

    companion object {
        val instance = LoadingCompleteMapper()
    }
}
