package app.draft.ops

import app.data.OrderCountableData
import app.data.OrderPriceSummaryData
import app.data.OrderSummaryData
import app.data.PrescriptionsCountableData
import app.data.VariantCountableData
import app.data.VetSummaryData
import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import app.mapper3.ModelMappers
import app.mapping.toPrescriptionSummary
import app.orders.model.OrderDetailsData
import app.user.UserDetails
import data.order.OrderDetails
import data.prescription.PrescriptionData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import mapping.toApprovalStatus
import mapping.toOrderDetails
import mapping.toOrderStatus
import prescriptions.ApprovalStatus
import prescriptions.FulfillmentStatus as OrderFulfillment
import prescriptions.OrderStatus as OrderState
import prescriptions.Prescription
import result.Result
import summary.LineSummary
import summary.OrderCountable
import summary.OrderSummary
import summary.PrescriptionsCountable
import summary.VariantCountable
import util.ListUtil
import java.util.Date

// The steps OrderServiceImpl hands the server's answers to. Each keeps the cached lists and drafts
// in step with what the server returned.

/**
 * The order summary's shipping amount.
 */
val OrderPriceSummaryData.shipping get() = shippingPrice

/**
 * The order summary's tax amount.
 */
val OrderPriceSummaryData.tax get() = salesTax

val UserDetails.fullName: String get() = "$firstName $lastName"

/**
 * An order row; a state the server left out reads as UNKNOWN.
 */
fun OrderSummary(
    id: String,
    number: String?,
    clientName: String?,
    approvalStatus: ApprovalStatus?,
    orderCompoundState: OrderState?,
    orderStatus: OrderFulfillment?,
    created: Date,
    lines: List<LineSummary>?
) = OrderSummary(
    id = id,
    number = number,
    clientName = clientName,
    approvalStatus = approvalStatus ?: ApprovalStatus.UNKNOWN,
    orderCompoundState = orderCompoundState ?: OrderState.UNKNOWN,
    orderStatus = orderStatus ?: OrderFulfillment.UNKNOWN,
    created = created,
    lines = lines
)

private fun PrescriptionsCountableData.toPrescriptionsCountable(earlier: PrescriptionsCountable?): PrescriptionsCountable =
    PrescriptionsCountable(
        prescriptions = earlier?.prescriptions.orEmpty() + prescriptions.orEmpty().map { it.toPrescriptionSummary() },
        cursor = cursor,
        hasNextPage = hasNextPage,
        error = error
    )

/**
 * A page of pending prescriptions: appended to the cached page when it continues from the
 * cached cursor, in its place otherwise, and cached.
 */
class PendingPageUpdate(
    val host: OrderServiceImpl,
    val session: PrescriptionsCountable,
    val cursor: String?
) : Function<Result<PrescriptionsCountableData>, Result<PrescriptionsCountable>> {
    override fun apply(result: Result<PrescriptionsCountableData>): Result<PrescriptionsCountable> = when (result) {
        is Result.Success -> {
            val page = result.value.toPrescriptionsCountable(if (cursor != null) session else null)
            host.cache.savePendingPage(page)
            Result.Success(page)
        }
        is Result.Failure -> result.cast()
    }
}

/**
 * The same for the reviewed prescriptions.
 */
class ReviewedPageUpdate(
    val host: OrderServiceImpl,
    val page: PrescriptionsCountable,
    val cursor: String?
) : Function<Result<PrescriptionsCountableData>, Result<PrescriptionsCountable>> {
    override fun apply(result: Result<PrescriptionsCountableData>): Result<PrescriptionsCountable> = when (result) {
        is Result.Success -> {
            val updated = result.value.toPrescriptionsCountable(if (cursor != null) page else null)
            host.cache.saveReviewedPage(updated)
            Result.Success(updated)
        }
        is Result.Failure -> result.cast()
    }
}

private fun OrderSummaryData.toOrderSummary(): OrderSummary = OrderSummary(
    id,
    number,
    clientName,
    approvalStatus?.toApprovalStatus(),
    orderCompoundStateData?.toOrderStatus(),
    orderStatusData,
    created,
    lines?.map { line -> LineSummary(line.pet?.let { ModelMappers.toPetSummary(it) }) }
)

/**
 * A page of orders, appended to the cached orders when it continues from their cursor, and cached.
 */
class OrderCountableUpdate(
    val host: OrderServiceImpl,
    val page: OrderCountable,
    val cursor: String?
) : Function<Result<OrderCountableData>, Result<OrderCountable>> {
    override fun apply(result: Result<OrderCountableData>): Result<OrderCountable> = when (result) {
        is Result.Success -> {
            val earlier = if (cursor != null) page.orders.orEmpty() else emptyList()
            val updated = OrderCountable(
                earlier + result.value.orders.orEmpty().map { it.toOrderSummary() },
                result.value.cursor,
                result.value.hasMorePages
            )
            host.cache.saveOrdersPage(updated)
            Result.Success(updated)
        }
        is Result.Failure -> result.cast()
    }
}

/**
 * A page of product variants, appended to the cached results when it continues from their
 * cursor, and cached.
 */
class SearchPageUpdate(
    val host: OrderServiceImpl,
    val page: VariantCountable,
    val cursor: String?
) : Function<Result<VariantCountableData>, Result<VariantCountable>> {
    override fun apply(result: Result<VariantCountableData>): Result<VariantCountable> = when (result) {
        is Result.Success -> {
            val earlier = if (cursor != null) page.variants.orEmpty() else emptyList()
            val updated = VariantCountable(
                earlier + result.value.variants.orEmpty().map { ListUtil.toVariantSummary(it) },
                result.value.cursor,
                result.value.hasNextPage
            )
            host.cache.saveSearchPage(updated)
            Result.Success(updated)
        }
        is Result.Failure -> result.cast()
    }
}

private fun PrescriptionData.toPrescription(): Prescription = Prescription(
    id = id,
    quantity = quantity,
    refills = refills,
    unlimitedRefills = unlimitedRefills,
    usageInstructions = usageInstructions,
    notesToPharmacist = notesToPharmacist,
    expirationDate = expirationDate,
    variantSummaryData = variantSummaryData?.let { ListUtil.toVariantSummary(it) }
)

/**
 * The prescriptions just created. Their ids go onto the cached draft prescription, which the
 * order created from them reads.
 */
open class PrescriptionsCreated(
    val host: OrderServiceImpl,
    val response: Result<*>
) : Function<DraftPrescription, Result<List<Prescription>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(draft: DraftPrescription): Result<List<Prescription>> = when (response) {
        is Result.Success -> {
            val created = (response.value as List<PrescriptionData>).map { it.toPrescription() }
            host.cache.saveDraftPrescription(draft.copy(prescriptionIds = created.map { it.id }))
            Result.Success(created)
        }
        is Result.Failure -> response.cast()
    }
}

/**
 * The prescriptions created and approved with the vet's pin; handled as PrescriptionsCreated.
 */
class PrescriptionsCreatedForOrder(host: OrderServiceImpl, response: Result<*>) : PrescriptionsCreated(host, response)

/**
 * Creates the order from the cached draft prescription's prescriptions and payment.
 */
class SubmitDraftPrescriptions(val host: OrderServiceImpl) : Function<DraftPrescription, Single<Result<String>>> {
    override fun apply(draft: DraftPrescription): Single<Result<String>> = host.api.fetchLabel(draft).singleOrError()
}

/**
 * The order as the server has it now. When it is the cached draft order's order, the draft takes
 * the new details.
 */
class OrderFetched(
    val host: OrderServiceImpl,
    val draftOrder: DraftOrder
) : Function<Result<OrderDetailsData>, Result<OrderDetails>> {
    override fun apply(result: Result<OrderDetailsData>): Result<OrderDetails> = when (result) {
        is Result.Success -> {
            val details = result.value.toOrderDetails()
            if (draftOrder.order?.id == details.id) {
                host.cache.saveDraftOrder(draftOrder.copy(order = details))
            }
            Result.Success(details)
        }
        is Result.Failure -> result.cast()
    }
}

/**
 * Caches the pending prescriptions without the one just reviewed.
 */
open class ReviewedPrescriptionSaver(val host: OrderServiceImpl) : Function<PrescriptionsCountable, Single<PrescriptionsCountable>> {
    override fun apply(pending: PrescriptionsCountable): Single<PrescriptionsCountable> {
        host.cache.savePendingPage(pending)
        return Single.just(pending)
    }
}

class DeclinedPrescriptionSaver(host: OrderServiceImpl) : ReviewedPrescriptionSaver(host)

class ApprovedPrescriptionSaver(host: OrderServiceImpl) : ReviewedPrescriptionSaver(host)

/**
 * Once the cache is saved, the server's answer is passed on.
 */
open class ReviewResult<T>(val host: OrderServiceImpl, val result: Result<T>) : Function<PrescriptionsCountable, Result<T>> {
    override fun apply(pending: PrescriptionsCountable): Result<T> = result
}

class DeclineResult(host: OrderServiceImpl, result: Result<Unit>) : ReviewResult<Unit>(host, result)

class ApproveResult(host: OrderServiceImpl, result: Result<Unit>) : ReviewResult<Unit>(host, result)

/**
 * The pending prescriptions with the assigned vet's name are cached, and the assignment passed on.
 */
class VetAssignedResult(host: OrderServiceImpl, result: Result<VetSummaryData>) : ReviewResult<VetSummaryData>(host, result) {
    override fun apply(pending: PrescriptionsCountable): Result<VetSummaryData> {
        host.cache.savePendingPage(pending)
        return result
    }
}
