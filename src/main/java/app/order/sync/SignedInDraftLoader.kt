package app.order.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.order.action.FetchPrescriptionsAction
import app.order.state.OrderResult
import ei.*

class SignedInDraftLoader<T, R>(
    val parent: SessionMessageFunction,
    val request: FetchPrescriptionsAction
) : Function<Boolean, Flowable<OrderResult>> {
    /**
     * The repository is called only when t is true. Otherwise Flowable.never() is returned and no reviewed
     * list request is made. The refresh and filterChanged flags pass through as given.
     */
    override fun apply(t: Boolean): Flowable<OrderResult> {
        return if (t) parent.outer.facade.orderRepository.fetchReviewedPrescriptions(
                request.refresh,
                request.filterChanged
            ).map(ShipmentEventMapper).toFlowable()
            .startWithItem(OrderResult.Ready) else Flowable.never()
    }
}
