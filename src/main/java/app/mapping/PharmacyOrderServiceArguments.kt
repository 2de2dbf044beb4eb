package app.mapping

import app.draftorder2.DraftOrderCompletePayLaterApproveLaterMutation
import app.draftorder2.DraftOrderCompletePayLaterApproveNowMutation
import app.draftorder2.DraftOrderCompletePayNowApproveLaterMutation
import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation
import app.draftorder2.DraftOrderCreateMutation
import app.draftorder2.DraftOrderLineDeleteMutation
import app.draftorder2.OrdersQuery
import app.draftorder2.SingleOrderQuery
import app.categories.SearchProductsQuery
import app.input.ApprovalRequestStatus
import app.input.CompoundingReason
import app.input.AddressInput
import app.input.DraftOrderCreateInput
import app.input.DraftOrderInput
import app.input.DraftOrderMiveliaInput
import data.prescription2.DraftOrderCreateData
import java.math.BigDecimal
import app.input.DraftOrderLineUpdateInput
import app.input.DraftOrderPayLaterApproveLaterInput
import app.input.DraftOrderPayLaterApproveNowInput
import app.input.DraftOrderPayNowApproveLaterInput
import app.input.DraftOrderPayNowApproveNowInput
import app.input.OrderField
import app.input.OrderFilterBy
import app.input.OrderLineCreateInput
import app.input.OrderSortBy
import app.input.OrderStatusFilter
import app.input.OrderSummaryInput
import app.input.OrderSummaryLineInput
import app.input.PaymentInput
import app.input.PrescriptionFilterBy
import app.input.PrescriptionInput
import app.input.PrescriptionSortBy
import app.input.PrescriptionUpdateInput
import app.input.SortDirection
import app.input.VetCredentialInput
import app.input.VetInput
import app.prescription3.ApprovePrescriptionMutation
import app.prescription3.CreateAndApprovePrescriptionsMutation
import app.prescription3.CreatePrescriptionsMutation
import app.prescription3.DeclinePrescriptionMutation
import app.prescription3.PrescriptionsQuery
import app.prescription3.UpdatePrescriptionVetMutation
import com.apollographql.apollo.api.Input
import java.util.Date

// PharmacyOrderService names the arguments of its operations and inputs by its own words. These
// overloads take those names and build the operation or input with the fields the documents use.

internal fun DeclinePrescriptionMutation(declineReason: Int, requestId: String, note: Input<String>) =
    DeclinePrescriptionMutation(declineReasonId = declineReason, id = requestId, note = note)

internal fun CreatePrescriptionsMutation(prescriptions: List<PrescriptionInput>, vetId: String) =
    CreatePrescriptionsMutation(prescriptions = prescriptions, vet = vetId)

internal fun CreateAndApprovePrescriptionsMutation(prescriptions: List<PrescriptionInput>, vetInput: VetInput) =
    CreateAndApprovePrescriptionsMutation(prescriptions = prescriptions, vet = vetInput)

internal fun ApprovePrescriptionMutation(etag: String, rxId: String, vetInput: VetInput) =
    ApprovePrescriptionMutation(etag = etag, id = rxId, vet = vetInput)

internal fun UpdatePrescriptionVetMutation(vetId: Input<String>, prescriptionId: String) =
    UpdatePrescriptionVetMutation(assignee = vetId, id = prescriptionId)

/**
 * numbers is the search text of the query; the filter may be present but null.
 */
@Suppress("UNCHECKED_CAST")
internal fun PrescriptionsQuery(
    numbers: Input<String>,
    filterBy: Input<PrescriptionFilterBy?>,
    orderBy: Input<PrescriptionSortBy>,
    before: Input<String>,
    after: Input<String>,
    first: Input<Int>,
    last: Input<Int>
) = PrescriptionsQuery(
    query = numbers,
    filters = filterBy as Input<PrescriptionFilterBy>,
    sortBy = orderBy,
    before = before,
    after = after,
    first = first,
    last = last
)

@Suppress("UNCHECKED_CAST")
internal fun PrescriptionFilterBy(
    rxApprovalStatus: Input<List<ApprovalRequestStatus>?>,
    clientId: Input<String>,
    vetId: Input<String>,
    petId: Input<String>
) = PrescriptionFilterBy(
    statuses = rxApprovalStatus as Input<List<ApprovalRequestStatus?>?>,
    clientId = clientId as Input<String?>,
    vetId = vetId as Input<String?>,
    petId = petId as Input<String?>
)

internal fun PrescriptionSortBy(field: OrderField, direction: SortDirection) =
    PrescriptionSortBy(field_ = field, direction = direction)

internal fun DraftOrderLineDeleteMutation(orderLineId: String) = DraftOrderLineDeleteMutation(id = orderLineId)

/**
 * daysSupplied is the refill count, canRefill the unlimited-refills flag and patientNotes the
 * notes to the pharmacist. A line needs its pet: a null patientId throws NullPointerException.
 */
internal fun OrderLineCreateInput(
    quantity: Int,
    usageInstructions: Input<String>,
    daysSupplied: Input<Int>,
    canRefill: Input<Boolean>,
    patientNotes: Input<String>,
    expirationDate: Input<Date>,
    variantId: Input<String>,
    patientId: String?,
    partNumber: Input<String> = Input.absent()
) = OrderLineCreateInput(
    quantity = quantity,
    usageInstructions = usageInstructions,
    refills = daysSupplied,
    unlimitedRefills = canRefill,
    notesToPharmacist = patientNotes,
    expirationDate = expirationDate,
    partNumber = partNumber,
    variantId = variantId,
    petId = patientId!!
)

internal fun DraftOrderLineUpdateInput(
    quantity: Input<Int>,
    usageInstructions: Input<String>,
    daysSupplied: Input<Int>,
    canRefill: Input<Boolean>,
    patientNotes: Input<String>,
    expirationDate: Input<Date>,
    partNumber: Input<String>,
    variantId: Input<String>
) = DraftOrderLineUpdateInput(
    quantity = quantity,
    usageInstructions = usageInstructions,
    refills = daysSupplied,
    unlimitedRefills = canRefill,
    notesToPharmacist = patientNotes,
    expirationDate = expirationDate,
    partNumber = partNumber,
    variantId = variantId
)

/**
 * canRefill carries the unlimited-refills flag and patientNotes the notes to the pharmacist.
 */
@Suppress("UNCHECKED_CAST")
internal fun PrescriptionUpdateInput(
    quantity: Input<Int>,
    usageInstructions: Input<String>,
    refills: Input<Int>,
    canRefill: Input<Boolean>,
    patientNotes: Input<String>,
    expirationDate: Input<Date>,
    compoundingReasons: Input<List<CompoundingReason>>,
    compoundingReasonNote: Input<String?>
) = PrescriptionUpdateInput(
    quantity = quantity,
    usageInstructions = usageInstructions,
    refills = refills,
    unlimitedRefills = canRefill,
    notesToPharmacist = patientNotes,
    expirationDate = expirationDate,
    compoundingReasons = compoundingReasons as Input<List<CompoundingReason?>>,
    compoundingReasonComment = compoundingReasonNote as Input<String>
)

/**
 * The summary is asked for one client's shipping address; the fourth field is the order's
 * recurring-delivery flag.
 */
internal fun OrderSummaryInput(
    customerId: String,
    shippingAddressId: String,
    lines: List<OrderSummaryLineInput>,
    acceptPartialOrder: Input<Boolean>
) = OrderSummaryInput(client = customerId, shippingAddress = shippingAddressId, lines = lines, mivelia = acceptPartialOrder)

/**
 * The third argument is the cursor after which the next page starts.
 */
internal fun SearchProductsQuery(nameOrNdc: Input<String>, first: Input<Int>, vetId: Input<String>) =
    SearchProductsQuery(query = nameOrNdc, first = first, after = vetId)

/**
 * first is the page size, after the cursor and vetId the search text.
 */
@Suppress("UNCHECKED_CAST")
internal fun OrdersQuery(
    first: Input<Int>,
    after: Input<String>,
    vetId: Input<String>,
    filterBy: Input<OrderFilterBy>,
    orderBy: Input<OrderSortBy>
) = OrdersQuery(count = first, cursor = after, query = vetId, filters = filterBy, sortBy = orderBy)

internal fun OrderFilterBy(orderStatus: Input<OrderStatusFilter>) = OrderFilterBy(status = orderStatus)

/**
 * The four flags choose the parts of the order the query includes: details, summary, the
 * prescription details and the prescriptions.
 */
internal fun SingleOrderQuery(
    orderId: String,
    calculateTotals: Input<Boolean>,
    isDraft: Input<Boolean>,
    isOpen: Input<Boolean>,
    isPrescription: Input<Boolean>
) = SingleOrderQuery(
    id = orderId,
    includeDetails = calculateTotals,
    includeSummary = isDraft,
    includeRxDetails = isOpen,
    includePrescriptions = isPrescription
)

internal fun DraftOrderCreateMutation(input: DraftOrderCreateInput) = DraftOrderCreateMutation(draftOrderCreateInput = input)

internal fun DraftOrderCompletePayNowApproveNowMutation(draftOrderCompletePayNowApproveNowInput: DraftOrderPayNowApproveNowInput) =
    DraftOrderCompletePayNowApproveNowMutation(input = draftOrderCompletePayNowApproveNowInput)

internal fun DraftOrderCompletePayNowApproveLaterMutation(draftOrderCompletePayNowApproveLaterInput: DraftOrderPayNowApproveLaterInput) =
    DraftOrderCompletePayNowApproveLaterMutation(input = draftOrderCompletePayNowApproveLaterInput)

internal fun DraftOrderCompletePayLaterApproveNowMutation(draftOrderCompletePayLaterApproveNowInput: DraftOrderPayLaterApproveNowInput) =
    DraftOrderCompletePayLaterApproveNowMutation(input = draftOrderCompletePayLaterApproveNowInput)

internal fun DraftOrderCompletePayLaterApproveLaterMutation(draftOrderCompletePayLaterApproveLaterInput: DraftOrderPayLaterApproveLaterInput) =
    DraftOrderCompletePayLaterApproveLaterMutation(input = draftOrderCompletePayLaterApproveLaterInput)

internal fun DraftOrderPayNowApproveNowInput(orderId: String, vetId: String, paymentInfo: PaymentInput, approval: VetCredentialInput) =
    DraftOrderPayNowApproveNowInput(orderId = orderId, vetId = vetId, payment = paymentInfo, vetCredentials = approval)

internal fun DraftOrderPayNowApproveLaterInput(orderId: String, vetId: String, paymentInfo: PaymentInput) =
    DraftOrderPayNowApproveLaterInput(orderId = orderId, vetId = vetId, payment = paymentInfo)

internal fun DraftOrderPayLaterApproveNowInput(orderId: String, vetId: String, approval: VetCredentialInput) =
    DraftOrderPayLaterApproveNowInput(orderId = orderId, vetId = vetId, vetCredentials = approval)

/**
 * The approving vet is identified by the pin alone, so the password is left out. accessType is
 * the bit mask of the arguments left at their defaults (1: the password).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun VetCredentialInput(pin: Input<String>, accessType: Int) =
    VetCredentialInput(pin = pin as Input<String?>)

// A draft order's creation data under the names the service reads.
internal val DraftOrderCreateData.shippingAddress get() = shippingAddressData
internal val DraftOrderCreateData.customerId get() = user
internal val DraftOrderCreateData.shippingCost get() = discount
internal val DraftOrderCreateData.courierAddress get() = billingAddressData
internal val DraftOrderCreateData.toggleCount get() = miveliaDetails
internal val DraftOrderCreateData.orderLines get() = lines

/**
 * customerId is the client the order is for, shippingCost the discount, courierService the
 * billing address id and checkoutSubType the recurring-delivery choice. orderSourceType stands
 * for the shipping address id.
 */
@Suppress("UNCHECKED_CAST")
internal fun DraftOrderCreateInput(
    shippingAddress: Input<AddressInput>,
    billingAddress: Input<AddressInput?>,
    customerId: Input<String>,
    shippingCost: Input<BigDecimal>,
    orderSourceType: Input<String>,
    courierService: Input<String>,
    checkoutSubType: Input<DraftOrderMiveliaInput>,
    orderLines: Input<List<OrderLineCreateInput>>
) = DraftOrderCreateInput(
    billingAddress = billingAddress,
    billingAddressId = courierService,
    user = customerId,
    discount = shippingCost,
    shippingAddress = shippingAddress as Input<AddressInput?>,
    shippingAddressId = orderSourceType,
    mivelia = checkoutSubType as Input<DraftOrderMiveliaInput?>,
    lines = orderLines as Input<List<OrderLineCreateInput?>?>
)

/**
 * The draft order update as ShopService.updateOrder hands it on: billingAddress is the user,
 * shippingCost the discount, customerNote the billing address id and customerReference the
 * recurring-delivery choice.
 */
@Suppress("UNCHECKED_CAST")
internal fun DraftOrderInput(
    shippingAddress: Input<AddressInput>,
    billingAddress: Input<String>,
    shippingCost: Input<BigDecimal>,
    customerNote: Input<String>,
    customerReference: Input<DraftOrderMiveliaInput>
) = DraftOrderInput(
    shippingAddress = shippingAddress as Input<AddressInput?>,
    user = billingAddress,
    discount = shippingCost,
    billingAddressId = customerNote,
    mivelia = customerReference as Input<DraftOrderMiveliaInput?>
)
