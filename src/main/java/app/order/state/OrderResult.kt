/*
 * Defines the closed set of outcomes an order flow reports as UI events: singleton objects signal
 * states with no payload, while data classes carry the value fetched, updated or failed by one
 * operation. Because the class is sealed, a `when` over an OrderResult can be checked for
 * exhaustiveness, so adding a subtype forces each `when` used as an expression to handle it.
 */
package app.order.state

import app.draft.model.DraftOrder
import app.staff.UserSummary
import com.priberix.domain.user.dto.details.StaffDetails
import data.order.OrderDetails
import data.order.PrescriptionDetails
import prescriptions.Prescription
import summary.OrderCountable
import summary.OrderPriceSummary
import summary.PrescriptionsCountable
import summary.VariantCountable
import summary.VetSummary

/**
 * Objects compare by identity, while data classes get equals, hashCode and copy from their
 * constructor properties, so two results with equal payloads compare equal.
 */
sealed class OrderResult : presenter.UiEvent {
    object Initial : OrderResult()
    object Cancelled : OrderResult()
    object Reset : OrderResult()
    object Dismissed : OrderResult()
    object Refreshing : OrderResult()
    object Started : OrderResult()
    object Stopped : OrderResult()
    object Ready : OrderResult()
    /**
     * vetFilter may be null here, unlike the vet in SetPendingPrescriptionsVetFilterSuccess.
     */
    data class FetchFilteredByVetInProgress(val vetFilter: StaffDetails?) : OrderResult()
    object Empty : OrderResult()
    object Paused : OrderResult()
    object Retrying : OrderResult()
    object Completed : OrderResult()
    object Skipped : OrderResult()
    object Expired : OrderResult()
    object Blank : OrderResult()
    object Closed : OrderResult()

    /**
     * Most draft-order steps below return the whole updated DraftOrder rather than only the
     * changed field.
     */
    data class Success(val orderCountable: OrderCountable) : OrderResult()
    data class SingleOrderSuccess(val order: OrderDetails) : OrderResult()
    data class FetchPendingPrescriptionsSuccess(val rxRequestsCountable: PrescriptionsCountable) : OrderResult()

    data class FetchPrescriptionSuccess(val prescription: PrescriptionDetails) : OrderResult()

    object Cleared : OrderResult()
    object Acknowledged : OrderResult()
    data class UpdatePrescriptionVetSuccess(val vet: VetSummary) : OrderResult()
    data class UpdatePrescriptionSuccess(val prescription: PrescriptionDetails) : OrderResult()
    data class FetchProductVariantsSuccess(val variants: VariantCountable) : OrderResult()
    data class CalculateOrderSummarySuccess(val orderPriceSummary: OrderPriceSummary) : OrderResult()
    data class CreateOrderFromPrescriptionsSuccess(val prescriptionId: String) : OrderResult()
    data class StreamDraftOrderSuccess(val draftOrder: DraftOrder) : OrderResult()
    /**
     * Unlike its neighbouring draft steps, this one carries a nullable UserSummary instead of the
     * draft.
     */
    data class DraftOrderSetClientIdSuccess(val userSummary: UserSummary?) : OrderResult()
    data class DraftOrderSetPetSuccess(val draftOrder: DraftOrder) : OrderResult()

    object Idle : OrderResult()
    /**
     * Step-specific errors tie a Throwable to one operation, while Error carries a failure not
     * tied to any step.
     */
    data class DraftOrderSetPetError(val error: Throwable) : OrderResult()
    data class DraftOrderSetPrescriptionsSuccess(val draftOrder: DraftOrder) : OrderResult()
    typealias DraftOrderSetPrescriptionSuccess = DraftOrderSetPrescriptionsSuccess
    data class DraftOrderSetPaymentSuccess(val draftOrder: DraftOrder) : OrderResult()

    data class DraftOrderSetZenteLorSuccess(val draftOrder: DraftOrder) : OrderResult()
    data class DraftOrderSetPinSuccess(val draftOrder: DraftOrder) : OrderResult()
    data class SubmitDraftOrderSuccess(val order: OrderDetails) : OrderResult()
    data class SubmitDraftOrderError(val error: Throwable) : OrderResult()
    object Confirmed : OrderResult()
    data class SetPendingPrescriptionsVetFilterSuccess(val vet: StaffDetails) : OrderResult()
    data class IsItemInStockSuccess(val inStock: Boolean) : OrderResult()
    data class IsItemInStockError(val error: Throwable) : OrderResult()
    /**
     * Entries may be null, so consumers must handle a missing Prescription at any position.
     */
    data class CreatePrescriptionsSuccess(val prescriptions: List<Prescription?>) : OrderResult()
    data class Error(val error: Throwable) : OrderResult()
}
