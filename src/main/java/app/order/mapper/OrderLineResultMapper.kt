/*
 * Turns the result of creating a draft order line into the line editor's state, as an RxJava
 * Function used with map.
 */
package app.order.mapper

import app.order.state.OrderLineDetailState
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * A created line comes back with its variant; a failure keeps its throwable.
 */
object OrderLineResultMapper : Function<Result<Pair<DraftOrderLine, VariantSummary>>, OrderLineDetailState> {
    /**
     * The when has no else branch, so it compiles only because Success and Failure cover every
     * Result.
     */
    override fun apply(event: Result<Pair<DraftOrderLine, VariantSummary>>): OrderLineDetailState = when (event) {
        is Result.Success -> OrderLineDetailState.Success(event.value.first, event.value.second)
        is Result.Failure -> OrderLineDetailState.Error(event.throwable)
    }
}
