/*
 * Converts server order data into the app's order models: toOrderDetails builds each line with
 * toLineDetails, which uses toRxInfo, toVetSummary and toApprovalStatus, while amounts go through
 * toMoney and pets, users and addresses through ModelMappers. A nested value that is null stays
 * null, except that a missing line list becomes an empty list, missing instructions become empty
 * text and a line must carry rxInfo. toDraftOrderLine copies a draft line field by field into the
 * domain type.
 */
package mapping

import app.data.VetSummaryData
import app.mapper3.ModelMappers
import app.orders.model.LineDetailsData
import app.orders.model.OrderDetailsData
import app.payments.card.CardType
import app.payments.card.PaymentDetails
import app.product.toMoney
import com.priberix.domain.order.dto.DraftOrderLine
import data.order.LineDetails
import data.order.OrderDetails
import data.prescription.DraftOrderLineData
import data.prescription.RxInfoData
import payment.PaymentDetailsData
import prescriptions.ApprovalStatus
import prescriptions.OrderStatus
import prescriptions.RxInfo
import summary.VetSummary
import util.ListUtil

// Orders and order lines as the server describes them, turned into the app's models.

/**
 * Review states map by name; an order state the app does not list (a draft) becomes UNKNOWN.
 */
fun data.prescription.ApprovalStatus.toApprovalStatus(): ApprovalStatus = ApprovalStatus.valueOf(name)

/**
 * Matches by constant name; unlike Enum.valueOf, a name with no matching constant does not throw
 * but gives UNKNOWN.
 */
fun app.draft.ops.OrderStatus.toOrderStatus(): OrderStatus =
    OrderStatus.values().firstOrNull { it.name == name } ?: OrderStatus.UNKNOWN

fun VetSummaryData.toVetSummary(): VetSummary = VetSummary(id, name)

/**
 * The card type maps by name through valueOf, which throws IllegalArgumentException for a name
 * CardType lacks; a null type stays null.
 */
fun PaymentDetailsData.toPaymentDetails(): PaymentDetails = PaymentDetails(
    cardHolderName = cardHolderName,
    type = type?.let { CardType.valueOf(it.name) },
    expirationMonth = expirationMonth,
    expirationYear = expirationYear,
    lastFourDigits = lastFourDigits
)

/**
 * Missing instructions read as empty text.
 */
fun RxInfoData.toRxInfo(): RxInfo = RxInfo(id, instructions.orEmpty(), notesToPharmacist, refills, unlimitedRefills, expirationDate)

/**
 * A null rxInfo throws NullPointerException here, so each line must arrive with its prescription
 * info.
 */
fun LineDetailsData.toLineDetails(): LineDetails = LineDetails(
    id = id,
    displayId = displayId,
    prescriptionId = prescriptionId,
    productName = productName,
    thumbnailImageUrl = thumbnailImageUrl,
    pet = pet?.let { ModelMappers.toPetDetails(it) },
    vet = vet?.toVetSummary(),
    quantity = quantity,
    rxInfo = rxInfo!!.toRxInfo(),
    unitPrice = unitPrice?.toMoney(),
    variantSummary = variantSummaryData?.let { ListUtil.toVariantSummary(it) },
    status = status?.toApprovalStatus()
)

/**
 * Lines map one by one in the order given; a null list gives an empty list, and a single line
 * without rxInfo makes the whole order fail to map.
 */
fun OrderDetailsData.toOrderDetails(): OrderDetails = OrderDetails(
    id = id,
    number = number,
    chewyOrderId = chewyOrderId,
    orderStatus = orderStatus,
    status = status?.toApprovalStatus(),
    orderCompoundState = orderCompoundStateData?.toOrderStatus(),
    created = created,
    user = user?.let { ModelMappers.toUserDetails(it) },
    lines = lines?.map { it.toLineDetails() }.orEmpty(),
    approvedBy = approvedBy,
    shippingPrice = shippingPrice?.toMoney(),
    salesTax = salesTax?.toMoney(),
    subtotal = subtotal?.toMoney(),
    total = total?.toMoney(),
    totalAuthorized = totalAuthorized?.toMoney(),
    totalBalance = totalBalance?.toMoney(),
    discountAmount = discountAmount?.toMoney(),
    discountName = discountName,
    isMivelia = isMivelia,
    frequency = frequency,
    paymentMethod = paymentMethod?.toPaymentDetails(),
    billingAddress = billingAddress?.let { ModelMappers.toAddressDetails(it) },
    shippingAddress = shippingAddress?.let { ModelMappers.toAddressDetails(it) }
)

fun DraftOrderLineData.toDraftOrderLine(): DraftOrderLine = DraftOrderLine(
    orderLineId = orderLineId,
    quantity = quantity,
    usageInstructions = usageInstructions,
    refills = refills,
    unlimitedRefills = unlimitedRefills,
    notesToPharmacist = notesToPharmacist,
    expirationDate = expirationDate
)
