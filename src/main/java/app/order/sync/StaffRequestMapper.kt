package app.order.sync

import app.order.action.FetchPrescriptionsAction
import app.order.state.OrderResult
import hi.f_2
import ni.z_2

class StaffRequestMapper<T, R>(
    val outer: OrderFacade.MessageFunction,
    val request: FetchPrescriptionsAction
) : f_2<Boolean, R> {
    override fun c(signedIn: Boolean): R = (if (signedIn) {
        // A null vetFilter sends a null vetId rather than skipping the call.
        qi.f_2(
            outer.parentStep
                .facade
                .orderRepository
                .fetchAccountInfo(
                    refresh = request.refresh,
                    vetId = request.vetFilter?.id,
                    updateVet = request.vetChanged
                ),
            StaffEventMapper
        )
            .h()
            .F(
                if (request.vetChanged) {
                    // The vet may be null here when vetChanged is true but vetFilter is null.
                    OrderResult.FetchFilteredByVetInProgress(vet = request.vetFilter)
                } else {
                    // Without a vet change, the plain Ready result is used.
                    OrderResult.Ready
                }
            )
    } else {
        z_2.h
    }) as R
}
