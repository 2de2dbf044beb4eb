/*
 * When signed in, loads pending prescriptions through fetchAccountInfo and emits a start item
 * before the reply mapped by StaffEventMapper; otherwise it returns z_2.h. A null vetFilter sends
 * a null searchQuery.
 */
package app.order.sync

import app.order.action.FetchPrescriptionsAction
import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ni.z_2
import ei.*

class StaffRequestMapper<T, R>(
    val outer: OrderFacade.MessageFunction,
    val request: FetchPrescriptionsAction
) : f_2<Boolean, R> {
    override fun c(signedIn: Boolean): R = (if (signedIn) {
        outer.parentStep
            .facade
            .orderRepository
            .fetchAccountInfo(
                reset = request.refresh,
                searchQuery = request.vetFilter?.id,
                hasSearchFilter = request.vetChanged
            )
            .map(StaffEventMapper)
            .toFlowable()
            .startWithItem(
                if (request.vetChanged) {
                    // The start item depends on vetChanged: true emits
                    // FetchFilteredByVetInProgress carrying the filter, which may be null, and
                    // false emits Ready.
                    OrderResult.FetchFilteredByVetInProgress(vetFilter = request.vetFilter)
                } else {
                    OrderResult.Ready
                }
            )
    } else {
        z_2.h
    }) as R
}
