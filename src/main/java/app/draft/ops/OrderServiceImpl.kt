package app.draft.ops

import summary.OrderCountable
import summary.OrderPriceSummary
import summary.OrderSummaryLine
import app.data.OrdersPage
import app.data.SearchResultsPage
import summary.VetSummary
import data.order.OrderDetails
import data.order.PrescriptionDetails
import data.display.DisplayItem
import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import app.draft.model.NewPrescription
import app.draft.model.PaymentInformation
import app.draft.model.PrescriptionItem
import app.draft.model.ZenteLor
import app.mapping.formatPrice
import app.mapping.toAddressData
import app.mapping.toDraftOrderLine
import app.mapping.toNewPrescriptionData
import app.mapping.toOptionData
import app.mapping.toOrderDetails
import app.mapping.toPrescriptionDetails
import app.mapping.toVariantSummary
import app.payment.PaymentMethod
import app.pet2.PetDetails
import app.prescriptions.CreatedPrescription
import app.prescriptions.OrderStatusFilter
import app.prescriptions.PrescriptionOption
import app.prescriptions.data.PrescriptionFilterByData
import app.prescriptions.data.PrescriptionSortedByData
import app.prescriptions.data.SortOrder
import app.remote.codes.PrescribableData
import data.prescription2.DraftOrderCreateData
import app.orders.model.OrderDetailsData
import app.remote.details.PrescriptionDetailsData
import app.data.OrderPriceSummaryData
import app.data.OrderSummaryLineData
import app.data.VariantSummaryData
import app.data.VetSummaryData
import app.remote.payment.PaymentMethodData
import data.prescription.DraftOrderLineData
import app.remote.prescriptions.PrescriptionState
import app.service.ShopService
import app.user.AddressDetails
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import com.priberix.domain.user.dto.details.StaffDetails
import java.util.Date
import result.Result
import staffapi.SearchRemoteApi
import staffapi.StaffSessionApi

/**
 * Implements ShopService on top of a remote search API and a session cache. Each draft setter
 * reads the cached draft, builds a changed copy and saves that copy back to the cache, so later
 * reads see the edit.
 */
class OrderServiceImpl(
    val api: SearchRemoteApi,
    val cache: StaffSessionApi
) : ShopService {

    /**
     * Loads one page of pending prescriptions, continuing from the cursor in the cached pending
     * page unless told to start over.
     */
    override fun fetchAccountInfo(
        reset: Boolean,
        searchQuery: String?,
        hasSearchFilter: Boolean
    ): ei.p_2<Result<OrderCountable>> {
        val pages = ni.m0_2(cache.observePendingPage())
        val fetchPage = object : hi.f_2<OrderCountable, ei.p_2<Result<OrderCountable>>> {
            override fun c(session: OrderCountable): ei.p_2<Result<OrderCountable>> {
                // A plain listing with no query clears the cached pending page. The cursor below
                // comes from the page value already passed in, so it is read before this reset.
                if (searchQuery == null) {
                    cache.resetPendingPage()
                }
                // Both a reset and an active search filter restart at the first page. Otherwise
                // the next page follows the stored cursor.
                val cursor = if (reset || hasSearchFilter) null else session.cursor
                // Only PENDING prescriptions are listed, oldest first, in pages of 20.
                val search = api.searchItems(
                    PrescriptionFilterByData(
                        statuses = listOf(PrescriptionState.PENDING),
                        query = searchQuery
                    ),
                    sortedBy = PrescriptionSortedByData(collectionsDirection = SortOrder.ASC),
                    cursor = cursor,
                    pageSize = 20
                )
                return qi.f_2(search, PendingPageUpdate(this, session)).g(yi.a_2.b)
            }
        }
        return ni.l_2(oi.a_2(pages, fetchPage))
    }

    override fun setDraftAddress(address: AddressDetails): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            draft.copy(address = address)
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun removeDraftPrescription(prescription: PrescriptionItem): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            val prescriptions = draft.prescriptions.toMutableList()
            // The prescription must be in the draft. indexOfFirst returns -1 when no id matches,
            // and removeAt(-1) throws.
            prescriptions.removeAt(prescriptions.indexOfFirst { it.id == prescription.id })
            draft.copy(prescriptions = prescriptions.toList())
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { draft ->
            cache.saveDraftPrescription(draft)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun setDraftPet(pet: PetDetails): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            // Another pet drops the lines, prescriptions and vet picked for the previous one
            val petChanged = draft.pet?.summary?.id != pet.summary.id
            // A draft with no pet yet also counts as changed, so the first pet picked clears lines
            // and prescriptions too.
            draft.copy(
                pet = pet,
                lines = if (petChanged) emptyList() else draft.lines,
                prescriptions = if (petChanged) emptyList() else draft.prescriptions,
                vet = if (!petChanged) draft.vet else null
            )
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun fetchReviewedPrescriptions(
        reset: Boolean,
        hasSearchFilter: Boolean
    ): ei.p_2<Result<OrderCountable>> {
        // Same paging rules as the pending list, but for reviewed prescriptions.
        val pages = ni.m0_2(cache.observeReviewedPage())
        val fetchPage = object : hi.f_2<OrderCountable, ei.p_2<Result<OrderCountable>>> {
            override fun c(page: OrderCountable): ei.p_2<Result<OrderCountable>> {
                // Continues from the stored cursor only when neither a reset nor a search filter
                // is requested.
                val cursor = if (!reset && !hasSearchFilter) page.cursor else null
                // Both outcomes of a review, APPROVED and DENIED, share one list, newest first, in
                // pages of 20.
                val search = api.searchItems(
                    PrescriptionFilterByData(
                        statuses = listOf(PrescriptionState.APPROVED, PrescriptionState.DENIED)
                    ),
                    sortedBy = PrescriptionSortedByData(collectionsDirection = SortOrder.DESC),
                    cursor = cursor,
                    pageSize = 20
                )
                return qi.f_2(search, ReviewedPageUpdate(this, page)).g(yi.a_2.b)
            }
        }
        return ni.l_2(oi.a_2(pages, fetchPage))
    }

    override fun setOrderPayment(payment: PaymentInformation): ei.p_2<DraftOrder> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val updated = ni.y_2(orders, hi.f_2<DraftOrder, DraftOrder> { draftOrder ->
            draftOrder.copy(payment = payment)
        })
        val saved = ni.j_2(updated, hi.e<DraftOrder> { draftOrder ->
            cache.saveDraftOrder(draftOrder)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    /**
     * A non-null orderId sends the prescriptions to the order-specific endpoint. Without one they
     * are created on their own. Either way the cached draft prescription is read to build the
     * result.
     */
    override fun createPrescriptions(
        prescriptions: List<NewPrescription>,
        vetId: String,
        orderId: String?,
        flag: Boolean
    ): ei.p_2<Result<List<CreatedPrescription>>> {
        val created: ei.p_2<Result<List<CreatedPrescription>>>
        if (orderId != null) {
            val requests = prescriptions.map { it.toNewPrescriptionData() }
            val drafts = api.createPrescriptionsForOrder(requests, vetId, orderId).h().K(
                object : hi.f_2<Result<*>, ei.e<Result<List<CreatedPrescription>>>> {
                    override fun c(response: Result<*>): ei.e<Result<List<CreatedPrescription>>> {
                        val drafts = ni.m0_2(cache.observeDraftPrescription())
                        return ni.y_2(drafts, PrescriptionsCreatedForOrder(this, response))
                    }
                }
            )
            created = ni.l_2(drafts).g(yi.a_2.b)
        } else {
            val requests = prescriptions.map { it.toNewPrescriptionData() }
            val drafts = api.createPrescriptions(requests, vetId).h().K(
                object : hi.f_2<Result<*>, ei.e<Result<List<CreatedPrescription>>>> {
                    override fun c(response: Result<*>): ei.e<Result<List<CreatedPrescription>>> {
                        val drafts = ni.m0_2(cache.observeDraftPrescription())
                        return ni.y_2(drafts, PrescriptionsCreated(this, response))
                    }
                }
            )
            created = ni.l_2(drafts).g(yi.a_2.b)
        }
        return created
    }

    override fun updateOrder(
        orderId: String,
        shippingAddress: AddressDetails?,
        comment: String?,
        reference: String?,
        billingAddress: AddressDetails?,
        paymentMethod: PaymentMethod?
    ): ei.p_2<Result<String>> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val update = object : hi.f_2<DraftOrder, ei.p_2<Result<String>>> {
            override fun c(draftOrder: DraftOrder): ei.p_2<Result<String>> {
                // Only the billing address id is sent, while the shipping address goes in full. A
                // null payment method sends no payment data at all.
                val updated = api.updateOrder(
                    orderId,
                    shippingAddress?.toAddressData(),
                    comment,
                    reference,
                    billingAddress?.id,
                    if (paymentMethod != null) PaymentMethodData(paymentMethod.type, paymentMethod.id) else null
                )
                return qi.f_2(updated, OrderUpdated(this, draftOrder)).g(yi.a_2.b)
            }
        }
        return ni.l_2(oi.a_2(orders, update))
    }

    override fun fetchOrders(
        query: String?,
        status: OrderStatusFilter?,
        reset: Boolean
    ): ei.p_2<Result<OrdersPage>> {
        val pages = ni.m0_2(cache.observeOrdersPage())
        val fetchPage = object : hi.f_2<OrdersPage, ei.p_2<Result<OrdersPage>>> {
            override fun c(page: OrdersPage): ei.p_2<Result<OrdersPage>> {
                // The mapping depends on the declaration order of OrderStatusFilter. Reordering or
                // inserting constants changes which status is requested, and an ordinal past 6
                // throws. A null filter requests every status.
                val statusParam = if (status != null) {
                    when (status.ordinal) {
                        0 -> OrderStatusParam.PENDING_REQUESTS
                        1 -> OrderStatusParam.PENDING_PAYMENT
                        2 -> OrderStatusParam.ORDER_PLACED
                        3 -> OrderStatusParam.SHIPPED
                        4 -> OrderStatusParam.PAYMENT_DECLINED
                        5 -> OrderStatusParam.CANCELED
                        6 -> OrderStatusParam.UNKNOWN
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
                // A reset starts from the first page. There is no search-filter check here, unlike
                // the prescription lists.
                val orders = api.fetchOrders(query, statusParam, if (!reset) page.cursor else null)
                return qi.f_2(orders, OrdersPageUpdate(this, page)).g(yi.a_2.b)
            }
        }
        return ni.l_2(oi.a_2(pages, fetchPage))
    }

    /**
     * Sets the pet on the draft order. If the pet changes while the order holds prescription
     * lines, those lines are resolved for the new pet first.
     */
    override fun setOrderPet(pet: PetDetails): ei.p_2<Result<DraftOrder>> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val resolveLines = object : hi.f_2<DraftOrder, ei.p_2<Pair<Result<DraftOrder>, Boolean>>> {
            override fun c(draftOrder: DraftOrder): ei.p_2<Pair<Result<DraftOrder>, Boolean>> {
                // Only a pet change on an order that already has lines goes through those lines
                if (draftOrder.pet?.summary?.id != pet.summary.id) {
                    val prescriptions = draftOrder.prescriptions
                    // A null prescription list and an empty one are treated the same: nothing to
                    // resolve.
                    if (prescriptions != null && !prescriptions.isEmpty()) {
                        val lines = ni.u(draftOrder.prescriptions!!)
                        val relinkLine = OrderLineForPet(this, draftOrder)
                        ji.b_2.a(Int.MAX_VALUE, "maxConcurrency")
                        return ni.l_2(ni.o0(ni.r_2(lines, relinkLine)))
                    }
                }
                // Unchanged pet or no lines: the Boolean is false, so the existing prescriptions
                // are kept.
                return ei.p_2.d(Pair(Result.Success(draftOrder), false))
            }
        }
        // The pet is always set on success. A true flag replaces the prescriptions with null, not
        // with an empty list.
        val updated = ni.y_2(
            oi.a_2(orders, resolveLines),
            hi.f_2<Pair<Result<DraftOrder>, Boolean>, Result<DraftOrder>> { (result, dropLines) ->
                when (result) {
                    is Result.Success -> Result.Success(
                        result.value.copy(
                            pet = pet,
                            prescriptions = if (dropLines) null else result.value.prescriptions
                        )
                    )
                    is Result.Failure -> result.cast()
                }
            }
        )
        // Only a successful result is written back. A failure leaves the cached draft order as it
        // was.
        val saved = ni.j_2(updated, hi.e<Result<DraftOrder>> { result ->
            if (result is Result.Success) {
                cache.saveDraftOrder(result.value)
            }
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun setOrderClient(clientId: String): ei.p_2<DraftOrder> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val updated = ni.y_2(orders, hi.f_2<DraftOrder, DraftOrder> { draftOrder ->
            draftOrder.copy(clientId = clientId)
        })
        val saved = ni.j_2(updated, hi.e<DraftOrder> { draftOrder ->
            cache.saveDraftOrder(draftOrder)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun removeDraftVariant(variant: VariantSummary): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            val lines = draft.lines.toMutableList()
            // The variant must be among the draft lines. With no match, indexOfFirst gives -1 and
            // removeAt throws.
            lines.removeAt(lines.indexOfFirst { it.second.variantId == variant.variantId })
            draft.copy(lines = lines.toList())
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    /**
     * Creates the prescriptions first. Only after that succeeds is the cached draft prescription
     * read and submitted.
     */
    override fun submitPrescriptions(
        prescriptions: List<NewPrescription>,
        vetId: String,
        orderId: String?,
        flag: Boolean
    ): ei.p_2<Result<String>> {
        val created = createPrescriptions(prescriptions, vetId, orderId, flag).h()
        val submit = object : hi.f_2<Result<List<CreatedPrescription>>, ei.p_2<Result<String>>> {
            override fun c(result: Result<List<CreatedPrescription>>): ei.p_2<Result<String>> {
                // A failed creation is passed through as is, and the draft is never submitted.
                return when (result) {
                    is Result.Success -> {
                        val drafts = ni.m0_2(cache.observeDraftPrescription().n())
                        ni.l_2(oi.a_2(drafts, SubmitDraftPrescriptions(this)))
                    }
                    is Result.Failure -> ei.p_2.d(result.cast())
                }
            }
        }
        return ni.l_2(oi.a_2(created, submit)).g(yi.a_2.b)
    }

    override fun search(query: String?, reset: Boolean): ei.p_2<Result<SearchResultsPage>> {
        val pages = ni.m0_2(cache.observeSearchPage())
        val fetchPage = object : hi.f_2<SearchResultsPage, ei.p_2<Result<SearchResultsPage>>> {
            override fun c(page: SearchResultsPage): ei.p_2<Result<SearchResultsPage>> {
                // A reset, or a first search, starts with a null cursor. Otherwise the stored
                // cursor continues the previous results.
                val results = api.search(query, if (reset) null else page.cursor)
                return qi.f_2(results, SearchPageUpdate(this, page)).g(yi.a_2.b)
            }
        }
        return ni.l_2(oi.a_2(pages, fetchPage))
    }

    /**
     * Null is stored as given, so it clears the additional lines rather than leaving them
     * unchanged.
     */
    override fun setOrderAdditionalLines(lines: List<Pair<DraftOrderLine, VariantSummary>>?): ei.p_2<DraftOrder> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val updated = ni.y_2(orders, hi.f_2<DraftOrder, DraftOrder> { draftOrder ->
            draftOrder.copy(additionalLines = lines)
        })
        val saved = ni.j_2(updated, hi.e<DraftOrder> { draftOrder ->
            cache.saveDraftOrder(draftOrder)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun addDraftLine(draftOrderLine: DraftOrderLine, variant: VariantSummary): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            // A line for the same variant is replaced
            val lines = draft.lines.filter { variant.variantId != it.second.variantId }.toMutableList()
            // The new line always ends up last. For example, lines [A, B, C] plus a new B give [A,
            // C, B'].
            lines.add(Pair(draftOrderLine, variant))
            draft.copy(lines = lines.toList())
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun addDraftPrescription(prescription: PrescriptionItem): ei.p_2<DraftPrescription> {
        // An existing entry is removed through removeDraftPrescription, which saves the draft
        // itself. So a re-added prescription causes two cache saves and moves to the end of the
        // list.
        val drafts = ni.m0_2(cache.observeDraftPrescription()).K(
            hi.f_2<DraftPrescription, ei.e<DraftPrescription>> { draft ->
                // An existing prescription with the same id is removed before it is added again
                val existing = draft.prescriptions.firstOrNull { it.id == prescription.id }
                if (existing != null) removeDraftPrescription(prescription).h() else ei.e.w(draft)
            }
        )
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            val prescriptions = draft.prescriptions.toMutableList()
            // The id is unique after the step above, so the list never holds two entries with the
            // same id.
            prescriptions.add(prescription)
            draft.copy(prescriptions = prescriptions.toList())
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { draft ->
            cache.saveDraftPrescription(draft)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun setOrderPrescriptions(prescriptions: List<Pair<DraftOrderLine, VariantSummary>>): ei.p_2<DraftOrder> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val updated = ni.y_2(orders, hi.f_2<DraftOrder, DraftOrder> { draftOrder ->
            draftOrder.copy(prescriptions = prescriptions)
        })
        val saved = ni.j_2(updated, hi.e<DraftOrder> { draftOrder ->
            cache.saveDraftOrder(draftOrder)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    /**
     * Creates the order on the server first. The cached draft order is replaced only on success,
     * built from the same values sent plus the returned details.
     */
    override fun createOrder(draftOrder: dd.a2_2<String, AddressDetails>): ei.p_2<Result<OrderDetails>> {
        val created = api.createOrder(
            DraftOrderCreateData(
                clientId = draftOrder.h,
                shippingAddress = draftOrder.i.toAddressData()
            )
        )
        val saveCreated = hi.f_2<Result<OrderDetailsData>, Result<OrderDetails>> { result ->
            when (result) {
                is Result.Success -> {
                    val details = result.value.toOrderDetails()
                    // Replacing the cached draft drops any payment, pin, pet or lines from a
                    // previous draft order.
                    val order = DraftOrder(draftOrder.h, draftOrder.i, details)
                    cache.saveDraftOrder(order)
                    Result.Success(details)
                }
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(created, saveCreated)
    }

    override fun setDraftNote(note: String?): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            draft.copy(note = note)
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun setDraftClient(clientId: String): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            // Another client drops the pet, lines and vet picked for the previous one
            val clientChanged = draft.clientId != clientId
            // Prescriptions are not part of this reset and stay on the draft when the client
            // changes.
            draft.copy(
                clientId = clientId,
                pet = if (clientChanged) null else draft.pet,
                lines = if (clientChanged) emptyList() else draft.lines,
                vet = if (clientChanged) null else draft.vet
            )
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun setOrderPin(pin: String): ei.p_2<DraftOrder> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val updated = ni.y_2(orders, hi.f_2<DraftOrder, DraftOrder> { draftOrder ->
            draftOrder.copy(pin = pin)
        })
        val saved = ni.j_2(updated, hi.e<DraftOrder> { draftOrder ->
            cache.saveDraftOrder(draftOrder)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun setOrderZenteLor(zenteLor: ZenteLor): ei.p_2<DraftOrder> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val updated = ni.y_2(orders, hi.f_2<DraftOrder, DraftOrder> { draftOrder ->
            // Without approval the entered pin is cleared
            draftOrder.copy(
                zenteLor = zenteLor,
                pin = if (!zenteLor.approved) "" else draftOrder.pin
            )
        })
        val saved = ni.j_2(updated, hi.e<DraftOrder> { draftOrder ->
            cache.saveDraftOrder(draftOrder)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    /**
     * The refresh flag is passed to the API. The cached draft order is read first and handed to
     * the result handler.
     */
    override fun fetchOrder(
        orderId: String,
        includeLines: Boolean,
        includePrescriptions: Boolean,
        refresh: Boolean
    ): ei.e<Result<OrderDetails>> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val fetch = object : hi.f_2<DraftOrder, ei.p_2<Result<OrderDetails>>> {
            override fun c(draftOrder: DraftOrder): ei.p_2<Result<OrderDetails>> {
                return api.fetchOrder(orderId, refresh).e(OrderFetched(this, draftOrder))
            }
        }
        return oi.a_2(orders, fetch).J(yi.a_2.b)
    }

    /**
     * Declines on the server first. The cached copy of the prescription is looked up and saved
     * only after a successful decline, and a failure leaves the cache untouched.
     */
    override fun declinePrescription(reasonCode: Int, rxId: String, comment: String?): ei.p_2<Result<Unit>> {
        return api.declinePrescription(reasonCode, rxId, comment).c(
            object : hi.f_2<Result<Unit>, ei.p_2<Result<Unit>>> {
                override fun c(result: Result<Unit>): ei.p_2<Result<Unit>> {
                    return if (result is Result.Success) {
                        cache.findPrescription(rxId)
                            .c(DeclinedPrescriptionSaver(this))
                            .e(DeclineResult(this, result))
                    } else {
                        ei.p_2.d(result)
                    }
                }
            }
        ).e(hi.f_2<Result<Unit>, Result<Unit>> { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> result.cast()
            }
        })
    }

    override fun observeAccounts(): ei.a_2 {
        return cache.observeAccounts()
    }

    override fun clearSession() {
        cache.clearSession()
    }

    override fun fetchCategories(): ei.p_2<Result<List<DisplayItem>>> {
        val categories = api.fetchCategories()
        val toItems = hi.f_2<Result<List<PrescribableData>>, Result<List<DisplayItem>>> { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value.map { prescribable: PrescribableData ->
                    DisplayItem(
                        prescribable.code,
                        prescribable.label
                    )
                })
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(categories, toItems).g(yi.a_2.b)
    }

    override fun deleteOrderLine(orderLineId: String): ei.p_2<Result<String>> {
        val deleted = api.deleteOrderLine(orderLineId)
        val toResult = hi.f_2<Result<String>, Result<String>> { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(deleted, toResult).g(yi.a_2.b)
    }

    override fun fetchPrescription(id: String): ei.p_2<Result<PrescriptionDetails>> {
        val prescription = api.fetchPrescription(id)
        val toDetails = hi.f_2<Result<PrescriptionDetailsData>, Result<PrescriptionDetails>> { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value.toPrescriptionDetails())
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(prescription, toDetails).g(yi.a_2.b)
    }

    override fun addOrderLine(
        orderId: String,
        quantity: Int,
        usageInstructions: String,
        refills: Int?,
        allowSubstitutions: Boolean,
        comment: String?,
        expirationDate: Date,
        variantId: String,
        petId: String
    ): ei.p_2<Result<Pair<DraftOrderLine, VariantSummary>>> {
        val added = api.addOrderLine(
            orderId, quantity, usageInstructions, refills, allowSubstitutions, comment, expirationDate,
            variantId, petId
        )
        val toLine = hi.f_2<
            Result<Pair<DraftOrderLineData, VariantSummaryData>>,
            Result<Pair<DraftOrderLine, VariantSummary>>
        > { result ->
            when (result) {
                is Result.Success -> Result.Success(
                    Pair(result.value.first.toDraftOrderLine(), result.value.second.toVariantSummary())
                )
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(added, toLine).g(yi.a_2.b)
    }

    /**
     * Assigns the vet on the server, then stores the vet's name on the cached prescription before
     * mapping to VetSummary.
     */
    override fun assignVet(rxId: String, vetId: String): ei.p_2<Result<VetSummary>> {
        return api.assignVet(rxId, vetId).c(
            object : hi.f_2<Result<VetSummaryData>, ei.p_2<Result<VetSummaryData>>> {
                override fun c(result: Result<VetSummaryData>): ei.p_2<Result<VetSummaryData>> {
                    return if (result is Result.Success) {
                        // A failed assignment skips the cache update and is returned unchanged.
                        cache.updatePrescriptionVet(rxId, result.value.name).e(VetAssignedResult(this, result))
                    } else {
                        ei.p_2.d(result)
                    }
                }
            }
        ).e(hi.f_2<Result<VetSummaryData>, Result<VetSummary>> { result ->
            when (result) {
                is Result.Success -> Result.Success(VetSummary(result.value.id, result.value.name))
                is Result.Failure -> result.cast()
            }
        })
    }

    /**
     * Only sku and quantity are sent for each line.
     */
    override fun fetchPriceSummary(
        clientId: String,
        shippingAddressId: String,
        lines: List<OrderSummaryLine>
    ): ei.p_2<Result<OrderPriceSummary>> {
        val requestLines = lines.map { OrderSummaryLineData(it.sku, it.quantity) }
        val summary = api.fetchPriceSummary(clientId, shippingAddressId, requestLines)
        // All four amounts go through formatPrice, so the summary carries display strings, not
        // numbers.
        val toSummary = hi.f_2<Result<OrderPriceSummaryData>, Result<OrderPriceSummary>> { result ->
            when (result) {
                is Result.Success -> Result.Success(
                    OrderPriceSummary(
                        formatPrice(result.value.subtotal),
                        formatPrice(result.value.shipping),
                        formatPrice(result.value.tax),
                        formatPrice(result.value.total)
                    )
                )
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(summary, toSummary).g(yi.a_2.b)
    }

    override fun checkAvailability(
        clientId: String,
        shippingAddressId: String,
        sku: String,
        quantity: Int
    ): ei.p_2<Result<Boolean>> {
        val availability = api.checkAvailability(clientId, shippingAddressId, sku, quantity)
        val toResult = hi.f_2<Result<Boolean>, Result<Boolean>> { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(availability, toResult).g(yi.a_2.b)
    }

    /**
     * Submits the order, then clears the cached draft order on success only. On failure the draft
     * stays in place.
     */
    override fun submitOrder(orderId: String): ei.p_2<Result<String>> {
        val submitted = api.submitOrder(orderId)
        val clearOnSuccess = hi.f_2<Result<String>, Result<String>> { result ->
            when (result) {
                is Result.Success -> {
                    cache.clearDraftOrder()
                    Result.Success(result.value)
                }
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(submitted, clearOnSuccess).g(yi.a_2.b)
    }

    /**
     * Saves the given draft order on the server. The cached orders page is read first and passed
     * to the result handler.
     */
    override fun saveOrder(draftOrder: DraftOrder): ei.p_2<Result<OrderDetails>> {
        val pages = ni.m0_2(cache.observeOrdersPage())
        val save = object : hi.f_2<OrdersPage, ei.p_2<Result<OrderDetails>>> {
            override fun c(page: OrdersPage): ei.p_2<Result<OrderDetails>> {
                return api.saveOrder(draftOrder).e(OrderSaved(this, page))
            }
        }
        val saved = oi.a_2(pages, save).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    /**
     * Approval needs the approver id, pin and an etag for the prescription. As with a decline, the
     * cached prescription is saved only after the server accepts.
     */
    override fun approvePrescription(
        approverId: String,
        approverPin: String,
        etag: String,
        rxId: String
    ): ei.p_2<Result<Unit>> {
        val approval = api.approvePrescription(approverId, approverPin, etag, rxId)
        val saveApproved = object : hi.f_2<Result<Unit>, ei.p_2<Result<Unit>>> {
            override fun c(result: Result<Unit>): ei.p_2<Result<Unit>> {
                return if (result is Result.Success) {
                    cache.findPrescription(rxId)
                        .c(ApprovedPrescriptionSaver(this))
                        .e(ApproveResult(this, result))
                } else {
                    ei.p_2.d(result)
                }
            }
        }
        val approved = qi.b_2(approval, saveApproved)
        val toResult = hi.f_2<Result<Unit>, Result<Unit>> { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(approved, toResult).g(yi.a_2.b)
    }

    override fun updatePrescription(
        rxId: String,
        quantity: Int?,
        usageInstructions: String?,
        refills: Int?,
        allowSubstitutions: Boolean?,
        comment: String?,
        expirationDate: Date?,
        options: List<PrescriptionOption>?,
        note: String?
    ): ei.p_2<Result<PrescriptionDetails>> {
        // A null options list stays null rather than becoming an empty list.
        val optionData = options?.map { it.toOptionData() }
        return api.updatePrescription(
            rxId, quantity, usageInstructions, refills, allowSubstitutions, comment, expirationDate,
            optionData, note
        ).e(hi.f_2<Result<PrescriptionDetailsData>, Result<PrescriptionDetails>> { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value.toPrescriptionDetails())
                is Result.Failure -> result.cast()
            }
        })
    }

    /**
     * Updates one order line on the server. The cached draft order is read first and passed to the
     * result handler along with the server's answer.
     */
    override fun updateOrderLine(
        orderLineId: String,
        quantity: Int?,
        usageInstructions: String?,
        refills: Int?,
        allowSubstitutions: Boolean?,
        comment: String?,
        expirationDate: Date?,
        variantId: String?,
        petId: String?
    ): ei.p_2<Result<DraftOrderLine>> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        val update = object : hi.f_2<DraftOrder, ei.p_2<Result<DraftOrderLine>>> {
            override fun c(draftOrder: DraftOrder): ei.p_2<Result<DraftOrderLine>> {
                val updated = api.updateOrderLine(
                    orderLineId, quantity, usageInstructions, refills, allowSubstitutions, comment,
                    expirationDate, variantId, petId
                )
                return qi.f_2(updated, OrderLineUpdated(this, draftOrder)).g(yi.a_2.b)
            }
        }
        return ni.l_2(oi.a_2(orders, update))
    }

    override fun setDraftVet(vetSummary: VetSummary): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            draft.copy(vet = vetSummary)
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun setDraftPayment(payment: PaymentInformation): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            draft.copy(payment = payment)
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    /**
     * Reloads the orders, pending and reviewed lists from their stored cursors. Each list runs its
     * complete-refresh step after its fetch, and the three chains are combined into one result.
     */
    override fun refresh(): ei.a_2 {
        // A null query and null status request every order, and reset false keeps the stored
        // cursor.
        val orders = fetchOrders(null, null, false)
        val ordersRefresh = qi.c_2(orders, hi.f_2<Result<OrdersPage>, ei.c_2> { result ->
            ei.a_2.d(OrdersRefreshAction(result))
        }).f(cache.completeOrdersRefresh())
        // The null query also clears the cached pending page before fetching.
        val pending = fetchAccountInfo(false, null, false)
        val pendingRefresh = qi.c_2(pending, hi.f_2<Result<OrderCountable>, ei.c_2> { result ->
            ei.a_2.d(PendingRefreshAction(result))
        }).f(cache.completePendingRefresh())
        // Neither a reset nor a search filter, so the reviewed list continues from its stored
        // cursor.
        val reviewed = fetchReviewedPrescriptions(false, false)
        val reviewedRefresh = qi.c_2(reviewed, hi.f_2<Result<OrderCountable>, ei.c_2> { result ->
            ei.a_2.d(ReviewedRefreshAction(result))
        }).f(cache.completeReviewedRefresh())
        return ei.a_2.e(ordersRefresh, pendingRefresh, reviewedRefresh)
    }

    override fun saveVet(vet: StaffDetails): ei.p_2<StaffDetails> {
        return cache.saveVet(vet)
    }

    override fun completeOrdersRefresh(): ei.a_2 {
        return cache.completeOrdersRefresh()
    }

    override fun observePendingPage(): ei.e<OrderCountable> {
        return cache.observePendingPage()
    }

    override fun observeVet(): ei.e<StaffDetails> {
        return cache.observeVet()
    }

    override fun observeDraftPrescription(): ei.e<DraftPrescription> {
        return cache.observeDraftPrescription().n()
    }

    override fun observeOrdersPage(): ei.e<OrdersPage> {
        return cache.observeOrdersPage()
    }

    override fun observeReviewedPage(): ei.e<OrderCountable> {
        return cache.observeReviewedPage()
    }

    override fun clearDraftOrder(): ei.a_2 {
        return cache.clearDraftOrder()
    }

    override fun observeDraftOrder(): ei.e<DraftOrder> {
        return cache.observeDraftOrder().n()
    }
}
