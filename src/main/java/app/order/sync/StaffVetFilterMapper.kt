/*
 * Wraps the given staff details as the chosen vet in SetPendingPrescriptionsVetFilterSuccess. It
 * has no failure case and performs no lookup.
 */
package app.order.sync

import app.order.state.OrderResult
import com.priberix.domain.user.dto.details.StaffDetails
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object StaffVetFilterMapper : Function<StaffDetails, OrderResult> {
    override fun apply(details: StaffDetails): OrderResult = OrderResult.SetPendingPrescriptionsVetFilterSuccess(
        vet = details
    )
}
