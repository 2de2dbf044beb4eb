/*
 * Maps a fetched order result to OrderDetails and, on success, puts a summary of that order at the
 * head of the cached orders page before returning the order. The cursor and hasMorePages of the
 * given OrderCountable are reused, so the saved page keeps its paging position. A failure is
 * recast to the new type and the cache is left alone.
 */
package app.draft.ops

import io.reactivex.rxjava3.functions.Function
import app.orders.model.OrderDetailsData
import data.order.OrderDetails
import mapping.toOrderDetails
import result.Result
import summary.LineSummary
import summary.OrderCountable
import summary.OrderSummary
import ei.*

class AddSummaryLineMapper<T, R>(
    val owner: OwnerStepB,
    val state: OrderCountable
) : Function<Result<OrderDetailsData>, Result<OrderDetails>> {

    override fun apply(it: Result<OrderDetailsData>): Result<OrderDetails> {
        return when (it) {
            is Result.Success -> {
                val order = it.value.toOrderDetails()
                // The new order goes first, followed by the already cached orders.
                val list = mutableListOf<OrderSummary>()
                list.add(
                    OrderSummary(
                        order.id,
                        order.number,
                        order.user?.fullName,
                        order.status,
                        order.orderCompoundState,
                        order.orderStatus,
                        order.created,
                        order.lines.orEmpty().map { LineSummary(it.pet?.petSummary) }
                    )
                )
                // A null orders list counts as empty, so an empty cache becomes a one-entry page
                // holding only the new summary.
                list.addAll(state.orders.orEmpty())
                val ios = OrderCountable(
                    list.toList(),
                    state.cursor,
                    state.hasMorePages
                )
                owner.host.cache.saveOrdersPage(ios)
                Result.Success<OrderDetails>(order)
            }
            is Result.Failure -> it.cast<OrderDetails>()
        }
    }
}
