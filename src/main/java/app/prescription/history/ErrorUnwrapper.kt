package app.prescription.history

import app.order.state.OrderResult
import hi.f_2

object ErrorUnwrapper : f_2<OrderResult, OrderResult> {
    /**
     * Maps Ready to Empty so a next-page load sets fetchMoreInProgress; other results pass
     * through.
     */
    override fun c(_event: OrderResult): OrderResult {
        return if (_event is OrderResult.Ready) OrderResult.Empty else _event
    }
}
