package app.draft.ops

import app.address3.AddressData
import app.draft.model.PrescriptionItem
import app.draft.model.ZenteLor
import app.payments.decline.DeclineReasonData
import app.prescriptions.data.PrescriptionFilterByData
import app.prescriptions.data.PrescriptionSortedByData
import app.prescriptions.data.SortOrder
import app.remote.prescriptions.PrescriptionState
import data.prescription2.DraftOrderCreateData

// The names OrderServiceImpl uses for the data it hands to the remote API and reads back.

/**
 * The order status filter the remote orders call takes.
 */
typealias OrderStatusParam = OrderStatus

/**
 * Whether the draft order is approved now, by the chosen vet's pin.
 */
val ZenteLor.approved: Boolean get() = approveNow

/**
 * A draft prescription is told apart from the others by its item's sku.
 */
val PrescriptionItem.id: String get() = sku

val DeclineReasonData.code: Int get() = id

val DeclineReasonData.label: String get() = display

/**
 * The prescription list filter: the review states to list and, when set, the vet whose
 * prescriptions are listed (query).
 */
fun PrescriptionFilterByData(statuses: List<PrescriptionState>, query: String? = null) =
    PrescriptionFilterByData(rxApprovalStatusData = statuses, vetId = query)

/**
 * The prescription list order: by submission date in the given direction.
 */
fun PrescriptionSortedByData(collectionsDirection: SortOrder) = PrescriptionSortedByData(sortedBy = collectionsDirection)

/**
 * A new draft order for a client, shipped to the given address.
 */
fun DraftOrderCreateData(clientId: String, shippingAddress: AddressData) =
    DraftOrderCreateData(user = clientId, shippingAddressData = shippingAddress)
