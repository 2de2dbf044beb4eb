/*
 * Wraps each SearchRemoteApi call in an extension function named for what it does, and turns the
 * call's stream into a Single with singleOrError. That Single fails if the stream emits nothing or
 * more than one item. Most functions pass their arguments straight through in the same order.
 * searchItems fills two extra parameters with null, and updateOrder converts its PageWindow into a
 * ToggleCount. fetchOrders and search cast the untyped result to the Result type they declare.
 */
package app.draft.ops

import app.address3.AddressData
import app.data.OrderCountableData
import app.data.OrderPriceSummaryData
import app.data.OrderSummaryLineData
import app.data.PrescriptionsCountableData
import app.data.VariantCountableData
import app.data.VariantSummaryData
import app.data.VetSummaryData
import app.draft.model.DraftOrder
import app.orders.model.OrderDetailsData
import app.paging.PageWindow
import app.prescriptions.data.PrescriptionFilterByData
import app.prescriptions.data.PrescriptionSortedByData
import app.remote.details.PrescriptionDetailsData
import data.prescription.DraftOrderLineData
import data.prescription.PrescriptionData
import data.prescription2.PrescriptionCreateData
import io.reactivex.rxjava3.core.Single
import result.Result
import staffapi.SearchRemoteApi
import toggle.count.ToggleCount
import java.util.Date

// OrderServiceImpl calls the remote API by what each call does. These are those calls on
// SearchRemoteApi, each answering with the single response of the operation it sends.

/**
 * One page of prescriptions after the cursor.
 */
fun SearchRemoteApi.searchItems(
    filterBy: PrescriptionFilterByData,
    sortedBy: PrescriptionSortedByData,
    cursor: String?,
    pageSize: Int
): Single<Result<PrescriptionsCountableData>> =
    searchItems(filterBy, sortedBy, null, cursor, pageSize, null).singleOrError()

/**
 * Creates the prescriptions and approves them at once with the vet's pin.
 */
fun SearchRemoteApi.createPrescriptionsForOrder(
    prescriptions: List<PrescriptionCreateData>,
    vetId: String,
    pin: String
): Single<Result<List<PrescriptionData>>> = fetchRecommendations(prescriptions, vetId, pin).singleOrError()

/**
 * Like createPrescriptionsForOrder but with no pin, so it calls fetchMatches instead of
 * fetchRecommendations.
 */
fun SearchRemoteApi.createPrescriptions(
    prescriptions: List<PrescriptionCreateData>,
    vetId: String
): Single<Result<List<PrescriptionData>>> = fetchMatches(prescriptions, vetId).singleOrError()

/**
 * Updates the draft order: shipping address, user, discount, billing address id and the
 * recurring-delivery choice.
 */
fun SearchRemoteApi.updateOrder(
    orderId: String,
    shippingAddress: AddressData?,
    user: String?,
    discount: String?,
    billingAddressId: String?,
    mivelia: PageWindow?
): Single<Result<String>> =
    updateOrderLine(orderId, shippingAddress, user, discount, billingAddressId, mivelia?.let { ToggleCount(it.flag, it.count) })
        .singleOrError()

/**
 * The cast is unchecked, as the suppression notes, so at runtime only the Result type itself is
 * checked, not its payload; a null query, status or cursor is passed on as is.
 */
@Suppress("UNCHECKED_CAST")
fun SearchRemoteApi.fetchOrders(query: String?, status: OrderStatus?, cursor: String?): Single<Result<OrderCountableData>> =
    uploadFile(query, status, cursor).singleOrError().map { it as Result<OrderCountableData> }

/**
 * Same shape as fetchOrders: query and cursor, nulls included, go to requestReset, and its result
 * is cast to Result<VariantCountableData>.
 */
@Suppress("UNCHECKED_CAST")
fun SearchRemoteApi.search(query: String?, cursor: String?): Single<Result<VariantCountableData>> =
    requestReset(query, cursor).singleOrError().map { it as Result<VariantCountableData> }

/**
 * Sends the whole DraftOrderCreateData to fetchDetail and answers with an OrderDetailsData result.
 */
fun SearchRemoteApi.createOrder(data: data.prescription2.DraftOrderCreateData): Single<Result<OrderDetailsData>> =
    fetchDetail(data).singleOrError()

/**
 * includePrescriptions is passed to fetchAddresses unchanged, and the reply is an
 * OrderDetailsData.
 */
fun SearchRemoteApi.fetchOrder(orderId: String, includePrescriptions: Boolean): Single<Result<OrderDetailsData>> =
    fetchAddresses(orderId, includePrescriptions).singleOrError()

/**
 * Arguments go to fetchSummary in the order reasonCode, rxId, comment; success carries only Unit.
 */
fun SearchRemoteApi.declinePrescription(reasonCode: Int, rxId: String, comment: String?): Single<Result<Unit>> =
    fetchSummary(reasonCode, rxId, comment).singleOrError()

/**
 * Sends only the line id to fetchTitle and passes back its String result.
 */
fun SearchRemoteApi.deleteOrderLine(orderLineId: String): Single<Result<String>> =
    fetchTitle(orderLineId).singleOrError()

/**
 * Looks up one PrescriptionDetailsData by id through fetchProfile.
 */
fun SearchRemoteApi.fetchPrescription(id: String): Single<Result<PrescriptionDetailsData>> =
    fetchProfile(id).singleOrError()

/**
 * All nine arguments go to submitOrder positionally. refills may be null while unlimitedRefills is
 * a separate flag. The reply pairs the line data with a variant summary.
 */
fun SearchRemoteApi.addOrderLine(
    orderId: String,
    quantity: Int,
    usageInstructions: String,
    refills: Int?,
    unlimitedRefills: Boolean,
    notesToPharmacist: String?,
    expirationDate: Date,
    variantId: String,
    petId: String
): Single<Result<Pair<DraftOrderLineData, VariantSummaryData>>> =
    submitOrder(orderId, quantity, usageInstructions, refills, unlimitedRefills, notesToPharmacist, expirationDate, variantId, petId)
        .singleOrError()

/**
 * rxId, then vetId, go to fetchAvailability, which answers with a VetSummaryData.
 */
fun SearchRemoteApi.assignVet(rxId: String, vetId: String): Single<Result<VetSummaryData>> =
    fetchAvailability(rxId, vetId).singleOrError()

/**
 * Asks fetchHistory for a price summary from the client id, shipping address id and lines alone;
 * no order id is involved.
 */
fun SearchRemoteApi.fetchPriceSummary(
    clientId: String,
    shippingAddressId: String,
    lines: List<OrderSummaryLineData>
): Single<Result<OrderPriceSummaryData>> = fetchHistory(clientId, shippingAddressId, lines).singleOrError()

/**
 * Deletes the draft order.
 */
fun SearchRemoteApi.submitOrder(orderId: String): Single<Result<String>> = fetchToken(orderId).singleOrError()

/**
 * Sends the whole DraftOrder to fetchAccount and answers with OrderDetailsData.
 */
fun SearchRemoteApi.saveOrder(draftOrder: DraftOrder): Single<Result<OrderDetailsData>> =
    fetchAccount(draftOrder).singleOrError()

/**
 * The four Strings are passed positionally as approverId, approverPin, etag, rxId, and the type
 * system cannot tell them apart, so reordering them here compiles silently.
 */
fun SearchRemoteApi.approvePrescription(approverId: String, approverPin: String, etag: String, rxId: String): Single<Result<Unit>> =
    fetchMatchesByStatus(approverId, approverPin, etag, rxId).singleOrError()

/**
 * Every field but rxId is nullable and passed as is to updateRecord, along with the compounding
 * reasons and their comment, in this exact order.
 */
fun SearchRemoteApi.updatePrescription(
    rxId: String,
    quantity: Int?,
    usageInstructions: String?,
    refills: Int?,
    unlimitedRefills: Boolean?,
    notesToPharmacist: String?,
    expirationDate: Date?,
    reasons: List<ProductReplacementReason>?,
    reasonComment: String?
): Single<Result<PrescriptionDetailsData>> =
    updateRecord(rxId, quantity, usageInstructions, refills, unlimitedRefills, notesToPharmacist, expirationDate, reasons, reasonComment)
        .singleOrError()

/**
 * Updates one draft order line; the last two arguments are the line's variant and pet.
 */
fun SearchRemoteApi.updateOrderLine(
    orderLineId: String,
    quantity: Int?,
    usageInstructions: String?,
    refills: Int?,
    unlimitedRefills: Boolean?,
    notesToPharmacist: String?,
    expirationDate: Date?,
    variantId: String?,
    petId: String?
): Single<Result<DraftOrderLineData>> =
    updateProfileLine(orderLineId, quantity, usageInstructions, refills, unlimitedRefills, notesToPharmacist, expirationDate, variantId, petId)
        .singleOrError()
