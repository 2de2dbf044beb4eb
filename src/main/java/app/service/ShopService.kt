/*
 * Declares the asynchronous contract for account, prescription and order work. Callers fetch pages
 * and records, edit a draft prescription or a draft order one part at a time, then submit or save
 * the result. Draft setters return the updated draft itself, while most fetch, create and update
 * calls wrap their value in Result. The observe methods stream pages, the vet and both drafts as
 * bare values. The clear methods return Completable, except clearSession, which returns nothing;
 * the interface itself fixes no call order.
 */
package app.service

import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import app.draft.model.PaymentInformation
import app.draft.model.PrescriptionCreate
import app.draft.model.PrescriptionItem
import app.draft.model.ZenteLor
import app.paging.PageWindow
import app.pet2.PetDetails
import app.user.AddressDetails
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import com.priberix.domain.user.dto.details.StaffDetails
import data.display.DisplayItem
import data.order.OrderDetails
import data.order.PrescriptionDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import prescriptions.OrderStatus
import prescriptions.Prescription
import prescriptions.RejectionReason
import result.Result
import summary.OrderCountable
import summary.OrderPriceSummary
import summary.OrderSummaryLine
import summary.PrescriptionsCountable
import summary.VariantCountable
import summary.VetSummary
import java.util.Date
import io.reactivex.Observable

/**
 * Single calls emit one value or an error. Flowable streams may emit many values. Completable
 * calls signal only completion or failure.
 */
interface ShopService {

    /**
     * Result wraps the same PrescriptionsCountable type that observePendingPage emits unwrapped.
     * searchQuery may be null and travels with a separate hasSearchFilter flag.
     */
    fun fetchAccountInfo(reset: Boolean, searchQuery: String?, hasSearchFilter: Boolean): Single<Result<PrescriptionsCountable>>

    /**
     * Each setDraft method takes one part of the draft prescription and returns the whole
     * DraftPrescription, not wrapped in Result.
     */
    fun setDraftAddress(address: AddressDetails): Single<DraftPrescription>

    fun removeDraftPrescription(prescription: PrescriptionItem): Single<DraftPrescription>

    fun setDraftPet(pet: PetDetails): Single<DraftPrescription>

    /**
     * Same result type as fetchAccountInfo but with no query parameter; observeReviewedPage emits
     * this page type unwrapped.
     */
    fun fetchReviewedPrescriptions(reset: Boolean, hasSearchFilter: Boolean): Single<Result<PrescriptionsCountable>>

    /**
     * Each setOrder method takes one part of the draft order and returns the whole DraftOrder;
     * only setOrderPet wraps it in Result.
     */
    fun setOrderPayment(payment: PaymentInformation): Single<DraftOrder>

    /**
     * Same parameter list as submitPrescriptions; only the result type differs.
     */
    fun createPrescriptions(prescriptions: List<PrescriptionCreate>,
                            vetId: String,
                            orderId: String?,
                            flag: Boolean): Single<Result<List<Prescription>>>

    /**
     * Only orderId is required; both addresses, comment, reference and mivelia may each be null,
     * and success yields a String.
     */
    fun updateOrder(orderId: String,
                    shippingAddress: AddressDetails?,
                    comment: String?,
                    reference: String?,
                    billingAddress: AddressDetails?,
                    mivelia: PageWindow?): Single<Result<String>>

    /**
     * Both query and status accept null; the page type matches what observeOrdersPage emits.
     */
    fun fetchOrders(query: String?, status: OrderStatus?, reset: Boolean): Single<Result<OrderCountable>>

    /**
     * Unlike setDraftPet, the result is wrapped in Result and carries a DraftOrder.
     */
    fun setOrderPet(pet: PetDetails): Single<Result<DraftOrder>>

    /**
     * Takes a bare client id, as setDraftClient does for the draft prescription.
     */
    fun setOrderClient(clientId: String): Single<DraftOrder>

    /**
     * Removes by VariantSummary alone, whereas addDraftLine needs the DraftOrderLine together with
     * its VariantSummary.
     */
    fun removeDraftVariant(variant: VariantSummary): Single<DraftPrescription>

    /**
     * Returns a String result, where createPrescriptions returns the list of Prescription objects.
     */
    fun submitPrescriptions(prescriptions: List<PrescriptionCreate>,
                            vetId: String,
                            orderId: String?,
                            flag: Boolean): Single<Result<String>>

    /**
     * The query may be null; matches come back as a VariantCountable page inside Result.
     */
    fun search(query: String?, reset: Boolean): Single<Result<VariantCountable>>

    /**
     * The list itself may be null, unlike setOrderPrescriptions, whose list is non-null.
     */
    fun setOrderAdditionalLines(lines: List<Pair<DraftOrderLine, VariantSummary>>?): Single<DraftOrder>

    fun addDraftLine(draftOrderLine: DraftOrderLine, variant: VariantSummary): Single<DraftPrescription>

    /**
     * Counterpart of removeDraftPrescription, which takes the same PrescriptionItem type.
     */
    fun addDraftPrescription(prescription: PrescriptionItem): Single<DraftPrescription>

    /**
     * Takes the same pair type that addOrderLine returns, each draft line with its variant
     * summary.
     */
    fun setOrderPrescriptions(prescriptions: List<Pair<DraftOrderLine, VariantSummary>>): Single<DraftOrder>

    /**
     * The pair is the client id and the shipping address of the new draft order.
     */
    fun createOrder(draftOrder: Pair<String, AddressDetails>): Single<Result<OrderDetails>>

    /**
     * The pin accepts null here, while setOrderPin requires a non-null String.
     */
    fun setDraftPin(pin: String?): Single<DraftPrescription>

    fun setDraftClient(clientId: String): Single<DraftPrescription>

    fun setOrderPin(pin: String): Single<DraftOrder>

    fun setOrderZenteLor(zenteLor: ZenteLor): Single<DraftOrder>

    /**
     * Returns a Flowable of Result where the other fetch calls return a Single, so a subscriber
     * may receive more than one Result for one orderId.
     */
    fun fetchOrder(orderId: String,
                   includeLines: Boolean,
                   includePrescriptions: Boolean,
                   refresh: Boolean): Flowable<Result<OrderDetails>>

    /**
     * The reason is an Int code here, while updatePrescription takes RejectionReason objects;
     * success carries Unit.
     */
    fun declinePrescription(reasonCode: Int, rxId: String, comment: String?): Single<Result<Unit>>

    fun clearDraftPrescription(): Completable

    /**
     * The only clear call with no return value, so callers get no completion or error signal from
     * it.
     */
    fun clearSession()

    fun fetchCategories(): Single<Result<List<DisplayItem>>>

    /**
     * Takes only the line id and yields a String result, unlike updateOrderLine, which returns the
     * DraftOrderLine.
     */
    fun deleteOrderLine(orderLineId: String): Single<Result<String>>

    fun fetchPrescription(id: String): Single<Result<PrescriptionDetails>>

    /**
     * Unlike updateOrderLine, quantity, allowSubstitutions, expirationDate and variantId are
     * non-null here, while refills stays nullable.
     */
    fun addOrderLine(orderId: String,
                     quantity: Int,
                     usageInstructions: String,
                     refills: Int?,
                     allowSubstitutions: Boolean,
                     comment: String?,
                     expirationDate: Date,
                     variantId: String,
                     petId: String): Single<Result<Pair<DraftOrderLine, VariantSummary>>>

    /**
     * Success carries the VetSummary type that setDraftVet accepts.
     */
    fun assignVet(rxId: String, vetId: String): Single<Result<VetSummary>>

    fun fetchPriceSummary(clientId: String, shippingAddressId: String, lines: List<OrderSummaryLine>): Single<@JvmSuppressWildcards Result<OrderPriceSummary>>

    /**
     * Uses the same clientId and shippingAddressId pair as fetchPriceSummary, checking one sku at
     * one quantity.
     */
    fun checkAvailability(clientId: String, shippingAddressId: String, sku: String, quantity: Int): Single<Result<Boolean>>

    /**
     * Takes only the id, unlike saveOrder, which takes the whole DraftOrder and returns
     * OrderDetails.
     */
    fun submitOrder(orderId: String): Single<Result<String>>

    fun saveOrder(draftOrder: DraftOrder): Single<Result<OrderDetails>>

    /**
     * The etag travels with the approver id, the approver pin and rxId; success carries Unit.
     */
    fun approvePrescription(approverId: String, approverPin: String, etag: String, rxId: String): Single<Result<Unit>>

    /**
     * Here options is a list of RejectionReason, and every field after rxId accepts null.
     */
    fun updatePrescription(rxId: String,
                           quantity: Int?,
                           usageInstructions: String?,
                           refills: Int?,
                           allowSubstitutions: Boolean?,
                           comment: String?,
                           expirationDate: Date?,
                           options: List<RejectionReason>?,
                           note: String?): Single<Result<PrescriptionDetails>>

    /**
     * Same parameters as addOrderLine except that all but orderLineId are nullable. It returns
     * the line without its VariantSummary.
     */
    fun updateOrderLine(orderLineId: String,
                        quantity: Int?,
                        usageInstructions: String?,
                        refills: Int?,
                        allowSubstitutions: Boolean?,
                        comment: String?,
                        expirationDate: Date?,
                        variantId: String?,
                        petId: String?): Single<Result<DraftOrderLine>>

    fun setDraftVet(vetSummary: VetSummary): Single<DraftPrescription>

    fun setDraftPayment(payment: PaymentInformation): Single<DraftPrescription>

    /**
     * Like completeOrdersRefresh, it reports only completion or failure and carries no refreshed
     * data.
     */
    fun refresh(): Completable

    /**
     * Returns a StaffDetails, the same type that observeVet streams.
     */
    fun saveVet(vet: StaffDetails): Single<StaffDetails>

    fun completeOrdersRefresh(): Completable

    /**
     * Unlike the fetch calls, the observe streams carry bare values with no Result wrapper.
     */
    fun observePendingPage(): Flowable<PrescriptionsCountable>

    fun observeVet(): Flowable<StaffDetails>

    /**
     * Stream of draft prescription changes; unlike the setters it can emit repeatedly.
     */
    fun observeDraftPrescription(): Flowable<DraftPrescription>

    fun observeOrdersPage(): Flowable<OrderCountable>

    fun observeReviewedPage(): Flowable<PrescriptionsCountable>

    fun clearDraftOrder(): Completable

    fun observeDraftOrder(): Flowable<DraftOrder>
}
