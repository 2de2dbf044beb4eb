package app.order.sync

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.order.state.CancelOrderState
import result.Result
import ei.*

class ValidatedRequestLoader<T, R>(val loader: SignedInLookupLoader<*, *>) :
    Function<Result<String>, Single<out CancelOrderState>> {
    /**
     * The success value itself is unused; it only gates the create request for the same
     * draft order. On failure no request is made, and the throwable is reported as
     * CancelOrderState.Error.
     */
    override fun apply(t: Result<String>): Single<out CancelOrderState> {
        return when (t) {
            is Result.Success -> loader.parent.outer.facade.orderRepository.createOrder(loader.request.draftOrder!!)
                .map(
                    PrescriptionEventMapper
                )
            is Result.Failure -> ei.p_2.d(
                CancelOrderState.Error(t.throwable)
            )
        }
    }
}
