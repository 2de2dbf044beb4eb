package app.order.sync

import app.order.state.OrderResult
import mapping.PetDetailsResultMapper

class SignedInFetchLoader<T, R>(val owner: OrderFacade, val query: String, val forceRefresh: Boolean) :
    hi.f_2<Boolean, ei.e<out OrderResult>> {
    /**
     * A fetch happens only when t is true. query and forceRefresh are passed to fetchPetDetails
     * unchanged.
     */
    override fun c(t: Boolean): ei.e<out OrderResult> {
        return if (t) {
            qi.f_2(owner.orderRepository.fetchPetDetails(query, forceRefresh), PetDetailsResultMapper)
                .h()
                .F(
                    OrderResult.Initial
                )
        } else ni.z_2.h as ei.e<OrderResult>
    }
}
