package app.service

import app.bigbutton.BigButtonItem
import app.bigbutton.Pair
import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import app.draft.model.PaymentInformation
import app.draft.model.PrescriptionCreate
import app.draft.model.PrescriptionItem
import app.draft.model.ZenteLor
import app.order.OrderQuery
import app.paging.PageWindow
import app.pet2.PetDetails
import app.user.AddressDetails
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import data.display.DisplayItem
import data.order.OrderDetails
import data.order.PrescriptionDetails
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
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

/**
 * Single calls emit one value or an error. Observable streams may emit many values. Completable
 * calls signal only completion or failure.
 */
interface ShopService {

    fun submitOrder(paymentInformation: PaymentInformation): Single<DraftOrder>

    /**
     * Same parameter list as searchProducts; only the result type differs.
     */
    fun fetchProductList(orderId: List<PrescriptionCreate>, cursor: String, cursorAfter: String, isCableSimulation: Boolean): Single<Result<MutableList<Prescription>>>

    fun fetchLoyaltyStatus(query: Boolean, isCableSimulation: Boolean): Single<Result<PrescriptionsCountable>>

    fun updateProfile(petDetails: PetDetails): Single<DraftPrescription>

    fun updateStaffDetails(staffDetails: com.priberix.domain.user.dto.details.StaffDetails): Single<com.priberix.domain.user.dto.details.StaffDetails>

    fun fetchCartSummary(cartId: String): Single<DraftOrder>

    fun addToCart(orderLine: VariantSummary): Single<DraftPrescription>

    fun observeSession(): Completable

    fun observeUser(): Completable

    fun saveAddress(addressDetails: AddressDetails): Single<DraftPrescription>

    fun registerUser(email: String,
                     password: PetDetails,
                     confirmPassword: String,
                     firstName: String,
                     lastName: PetDetails,
                     pageWindow: PageWindow): Single<Result<String>>

    fun deleteAddress(addressId: String): Single<DraftPrescription>

    fun checkEmailAvailable(uid: String,
                            what: String,
                            email: String,
                            page: Int): Single<Result<Boolean>>

    fun observeStaffDetails(): Observable<com.priberix.domain.user.dto.details.StaffDetails>

    fun searchProducts(orderId: List<PrescriptionCreate>,
                       cursor: String,
                       cursorAfter: String,
                       isCableSimulation: Boolean): Single<Result<String>>

    fun fetchCategories(): Single<Result<List<DisplayItem>>>

    fun resolveSku(id: String): Single<Result<String>>

    fun updateCart(orderIdList: PrescriptionItem): Single<DraftPrescription>

    fun fetchAccountInfo(query: Boolean, orderId: String, cursor: Boolean): Single<Result<PrescriptionsCountable>>

    fun fetchProductRecommendations(taxCode: String, namespace: String, query: String, countryCode: String): Single<Result<BigButtonItem>>

    fun fetchOrderItems(orderId: Int, taxCode: String, countryCode: String): Single<Result<BigButtonItem>>

    /**
     * Unlike createDraftOrder and searchOrders, orderDate and miveLia are non-null here, while
     * taxCode stays nullable. Pair is app.bigbutton.Pair, not kotlin.Pair.
     */
    fun createDraftOrderLine(country: String,
                             orderDate: Int,
                             startDate: String,
                             taxCode: Int?,
                             miveLia: Boolean,
                             namespace: String,
                             requestDate: Date,
                             groupId: String,
                             query: String): Single<Result<Pair<DraftOrderLine, VariantSummary>>>

    /**
     * Here query is a list of RejectionReason, and orderDate, taxCode and miveLia all accept
     * null.
     */
    fun searchOrders(country: String,
                     orderDate: Int?,
                     startDate: String,
                     taxCode: Int?,
                     miveLia: Boolean?,
                     namespace: String,
                     requestDate: Date,
                     query: List<RejectionReason>,
                     groupId: String): Single<Result<PrescriptionDetails>>

    /**
     * Same parameters as createDraftOrderLine except that orderDate and miveLia are nullable. It
     * returns the line without its VariantSummary.
     */
    fun createDraftOrder(country: String,
                         orderDate: Int?,
                         startDate: String,
                         taxCode: Int?,
                         miveLia: Boolean?,
                         namespace: String,
                         requestDate: Date,
                         groupId: String,
                         query: String): Single<Result<DraftOrderLine>>

    fun observeErrors(): Observable<DraftOrder>

    fun selectAddress(vetSummary: VetSummary): Single<DraftPrescription>

    fun submitCheckout(paymentInformation: PaymentInformation): Single<DraftPrescription>

    fun observeLocale(): Completable

    /**
     * Stream of cart changes; unlike fetchCartSummary it can emit repeatedly.
     */
    fun observeCartUpdates(): Observable<DraftPrescription>

    fun observePets(): Observable<OrderCountable>

    fun observeCustomerProfile(): Observable<PrescriptionsCountable>

    fun observeLogout(): Completable

    fun fetchTrackingInfo(tracker: String): Single<Result<String>>

    /**
     * Takes the same pair type that createDraftOrderLine returns, each draft line with its variant
     * summary.
     */
    fun validateDraftLines(lines: List<Pair<DraftOrderLine, VariantSummary>>): Single<DraftOrder>

    /**
     * Takes the line and its variant as separate arguments rather than as a Pair.
     */
    fun addDraftLine(draftOrderLine: DraftOrderLine, orderLine: VariantSummary): Single<DraftPrescription>

    fun previewDraftLines(lines: List<Pair<DraftOrderLine, VariantSummary>>): Single<DraftOrder>

    fun observeProducts(url: String, history: Boolean, cache: Boolean, article: Boolean): Observable<Result<OrderDetails>>

    fun applyCoupon(couponCode: ZenteLor): Single<DraftOrder>

    fun addPrescriptionItem(orderProduct: PrescriptionItem): Single<DraftPrescription>

    fun cancelOrder(orderId: String): Single<DraftPrescription>

    fun fetchAddressSuggestions(what: String, query: String): Single<Result<VetSummary>>

    fun fetchPetDetails(orderId: String, cursor: Boolean): Single<Result<VariantCountable>>

    fun fetchPaymentOptions(query: OrderQuery): Single<Result<OrderDetails>>

    fun fetchPromotion(orderId: String): Single<Result<PrescriptionDetails>>

    fun observeAccount(): Observable<PrescriptionsCountable>

    fun fetchOrderHistory(userId: String, status: OrderStatus, isCableSimulation: Boolean): Single<Result<OrderCountable>>

    fun fetchOrderStatus(orderId: String): Single<DraftOrder>

    fun fetchShippingRates(country: String, query: String, lines: List<OrderSummaryLine>): Single<@JvmSuppressWildcards Result<OrderPriceSummary>>

    /**
     * Unlike saveAddress, the result is wrapped in Result and carries a DraftOrder.
     */
    fun applyAddress(addressDetails: AddressDetails): Single<Result<DraftOrder>>

    fun fetchOrderDetails(draftOrder: DraftOrder): Single<Result<OrderDetails>>

    /**
     * Runs when called. Unlike the other members, it returns no Rx type to subscribe to.
     */
    fun reset()
}
