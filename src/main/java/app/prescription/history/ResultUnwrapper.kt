package app.prescription.history

import app.order.state.OrderResult
import hi.f_2

object ResultUnwrapper : f_2<OrderResult, OrderResult> {
    /**
     * Maps Ready to Paused so a refresh shows as isRefreshing rather than fetchInProgress; other
     * results pass through.
     */
    override fun c(_event: OrderResult): OrderResult {
        return if (_event is OrderResult.Ready) OrderResult.Paused else _event
    }
}
