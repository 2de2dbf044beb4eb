package app.order.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.order.state.OrderResult
import mapping.PetDetailsResultMapper
import ei.*

class SignedInFetchLoader<T, R>(val owner: OrderFacade, val query: String?, val forceRefresh: Boolean) :
    Function<Boolean, Flowable<out OrderResult>> {
    /**
     * A fetch happens only when t is true. query and forceRefresh are passed to search
     * unchanged.
     */
    override fun apply(t: Boolean): Flowable<out OrderResult> {
        return if (t) {
            owner.orderRepository.search(query, forceRefresh).map(PetDetailsResultMapper)
                .toFlowable()
                .startWithItem(
                    OrderResult.Initial
                )
        } else ni.z_2.h as ei.e<OrderResult>
    }
}
