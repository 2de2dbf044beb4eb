package app.draft.model

import app.pet2.PetDetails
import app.paging.PageWindow
import app.user.AddressDetails
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import data.order.OrderDetails

data class DraftOrder(
    val clientId: String? = null,
    val shippingAddress: AddressDetails? = null,
    val order: OrderDetails? = null,
    val pet: PetDetails? = null,
    val prescriptions: List<Pair<DraftOrderLine, VariantSummary>>? = null,
    val selectedActivePrescriptions: List<Pair<DraftOrderLine, VariantSummary>>? = null,
    val miveLia: PageWindow? = null,
    val payment: PaymentInformation? = null,
    val zenteLor: ZenteLor? = null,
    val pin: String = ""
) {
    /** The pet and the lines under the names the pet step reads them by. */
    val petDetails get() = pet
    val lines get() = prescriptions


    /**
     * A null payment, null zenteLor or null flag counts as false. For example, no payment with
     * approveNow true gives PAY_LATER_APPROVE_NOW.
     */
    fun paymentState(): ApprovalMode {
        val pn = if (payment?.payNow == true) true else false
        val an =
            if (zenteLor?.approveNow == true) true else false
        // The else branch cannot be reached because the four cases above are exhaustive.
        return when {
            pn && an -> ApprovalMode.PAY_NOW_APPROVE_NOW
            pn && !an -> ApprovalMode.PAY_NOW_APPROVE_LATER
            !pn && an -> ApprovalMode.PAY_LATER_APPROVE_NOW
            !pn && !an -> ApprovalMode.PAY_LATER_APPROVE_LATER
            else -> ApprovalMode.UNKNOWN
        }
    }
}
