package app.order.sync

import app.order.state.OrderResult
import summary.OrderPriceSummary
import result.Result

object OrderEventMapper: hi.f_2<Result<OrderPriceSummary>, OrderResult> {
    /**
     * Because this when is an expression, it must cover every Result subtype. A failure keeps its
     * throwable.
     */
    override fun c(t: Result<OrderPriceSummary>): OrderResult = when(t){
        is Result.Success -> OrderResult.CalculateOrderSummarySuccess(t.value)
        is Result.Failure -> OrderResult.Error(t.throwable)
    }
}
