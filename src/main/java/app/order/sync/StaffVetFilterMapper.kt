package app.order.sync

import app.order.state.OrderResult
import com.priberix.domain.user.dto.details.StaffDetails
import hi.f_2

object StaffVetFilterMapper : f_2<StaffDetails, OrderResult> {
    /**
     * There is no failure path here; every details value becomes a vet-filter success.
     */
    override fun c(details: StaffDetails): OrderResult = OrderResult.SetPendingPrescriptionsVetFilterSuccess(
        details = details
    )
}
