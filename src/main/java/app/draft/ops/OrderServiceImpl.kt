/*
 * Keeps a staff user's draft prescription and draft order in StaffSessionApi and exchanges orders
 * and prescriptions with the server through SearchRemoteApi. Each draft setter reads the cached
 * draft once, copies it with the changed fields and passes the copy to the cache save call. Each
 * paged fetch reads the stored page once, picks a cursor (null restarts at the first page), calls
 * the API and maps the reply together with that page and cursor. Server writes turn Result.Success
 * data into domain values and pass Result.Failure on through cast(), and some of them also update
 * the cache on success. The OwnerStep classes at the end carry a method's arguments so the mapper
 * classes built inside it can read them.
 */
package app.draft.ops

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import summary.OrderCountable
import summary.OrderPriceSummary
import summary.OrderSummaryLine
import summary.PrescriptionsCountable
import summary.VariantCountable
import summary.VetSummary
import data.order.OrderDetails
import data.order.PrescriptionDetails
import data.display.DisplayItem
import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import app.draft.model.PrescriptionCreate
import app.draft.model.PaymentInformation
import app.draft.model.PrescriptionItem
import app.draft.model.ZenteLor
import app.mapping.formatPrice
import extensions.toAddressData
import mapping.toDraftOrderLine
import app.mapping.toNewPrescriptionData
import app.mapping.toOptionData
import mapping.toOrderDetails
import app.mapping.toPrescriptionDetails
import app.mapping.toVariantSummary
import app.paging.PageWindow
import app.pet2.PetDetails
import prescriptions.OrderStatus
import prescriptions.Prescription
import prescriptions.RejectionReason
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
import ei.*

class OrderServiceImpl(
    val api: SearchRemoteApi,
    val cache: StaffSessionApi
) : ShopService {

    override fun fetchAccountInfo(
        reset: Boolean,
        searchQuery: String?,
        hasSearchFilter: Boolean
    ): Single<Result<PrescriptionsCountable>> {
        // take(1) reads only the pending page stored at call time, so a later change to that page
        // does not start another fetch.
        val pages = cache.observePendingPage().take(1)
        val fetchPage = object : Function<PrescriptionsCountable, Single<Result<PrescriptionsCountable>>> {
            override fun apply(session: PrescriptionsCountable): Single<Result<PrescriptionsCountable>> {
                // A plain listing with no query clears the selected vet. The cursor below comes
                // from the page value already passed in.
                if (searchQuery == null) {
                    cache.clearVet()
                }
                // Example: reset=false and hasSearchFilter=false with a stored cursor continue
                // from that cursor; if either flag is true, null is sent and the search restarts
                // at the first page of 20.
                val cursor = if (reset || hasSearchFilter) null else session.cursor
                val search = api.searchItems(
                    PrescriptionFilterByData(
                        statuses = listOf(PrescriptionState.PENDING),
                        query = searchQuery
                    ),
                    sortedBy = PrescriptionSortedByData(collectionsDirection = SortOrder.ASC),
                    cursor = cursor,
                    pageSize = 20
                )
                // PendingPageUpdate receives the stored page and the cursor actually sent, which
                // is null after a reset or with a search filter. The search is subscribed on the
                // io scheduler.
                return search.map(PendingPageUpdate(this@OrderServiceImpl, session, cursor)).subscribeOn(Schedulers.io())
            }
        }
        return ni.l_2(oi.a_2(pages, fetchPage))
    }

    override fun setDraftAddress(address: AddressDetails): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        // Only the address changes. The pet, lines, prescriptions and vet are kept, unlike
        // setDraftPet and setDraftClient, which can clear them.
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            draft.copy(address = address)
        })
        // Each updated draft is passed to cache.saveDraftPrescription, so later readers of the
        // cached draft see the new address.
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun removeDraftPrescription(prescription: PrescriptionItem): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            val prescriptions = draft.prescriptions.toMutableList()
            // Entries match by id alone. Only the first entry with that id is removed, and the
            // others keep their order.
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
            val petChanged = draft.pet?.petSummary?.id != pet.petSummary.id
            // Example: the draft has pet p1 with two variants and a vet, and pet p2 is set. The
            // copy holds p2, empty variants and prescriptions, and a null vetSummary. Setting p1
            // again keeps all three.
            draft.copy(
                pet = pet,
                variants = if (petChanged) emptyList() else draft.variants,
                prescriptions = if (petChanged) emptyList() else draft.prescriptions,
                vetSummary = if (!petChanged) draft.vetSummary else null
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
    ): Single<Result<PrescriptionsCountable>> {
        val pages = cache.observeReviewedPage().take(1)
        val fetchPage = object : Function<PrescriptionsCountable, Single<Result<PrescriptionsCountable>>> {
            override fun apply(page: PrescriptionsCountable): Single<Result<PrescriptionsCountable>> {
                // Same cursor rule as the pending list, written with the flags negated. No query
                // is sent, and this list has no clearVet step.
                val cursor = if (!reset && !hasSearchFilter) page.cursor else null
                // The reviewed list holds APPROVED and DENIED prescriptions and is sorted
                // descending, where the pending list is sorted ascending.
                val search = api.searchItems(
                    PrescriptionFilterByData(
                        statuses = listOf(PrescriptionState.APPROVED, PrescriptionState.DENIED)
                    ),
                    sortedBy = PrescriptionSortedByData(collectionsDirection = SortOrder.DESC),
                    cursor = cursor,
                    pageSize = 20
                )
                // ReviewedPageUpdate receives the stored reviewed page and the cursor sent with
                // this request.
                return search.map(ReviewedPageUpdate(this@OrderServiceImpl, page, cursor)).subscribeOn(Schedulers.io())
            }
        }
        return ni.l_2(oi.a_2(pages, fetchPage))
    }

    override fun setOrderPayment(payment: PaymentInformation): ei.p_2<DraftOrder> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        // Only the payment changes. The pet, client and lines of the draft order stay as they
        // were.
        val updated = ni.y_2(orders, hi.f_2<DraftOrder, DraftOrder> { draftOrder ->
            draftOrder.copy(payment = payment)
        })
        val saved = ni.j_2(updated, hi.e<DraftOrder> { draftOrder ->
            cache.saveDraftOrder(draftOrder)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun createPrescriptions(
        prescriptions: List<PrescriptionCreate>,
        vetId: String,
        orderId: String?,
        flag: Boolean
    ): Single<Result<List<Prescription>>> {
        val created: Single<Result<List<Prescription>>>
        // With an order id, the prescriptions are created against that order. Without one, they
        // are created on their own. Both branches build the same requests with
        // toNewPrescriptionData.
        if (orderId != null) {
            val requests = prescriptions.map { it.toNewPrescriptionData() }
            // The reply is not mapped on its own. switchMap reads the cached draft prescription
            // once, after the reply arrives, and PrescriptionsCreatedForOrder combines that draft
            // with the reply.
            val drafts = api.createPrescriptionsForOrder(requests, vetId, orderId).toFlowable().switchMap(
                object : Function<Result<*>, Flowable<Result<List<Prescription>>>> {
                    override fun apply(response: Result<*>): Flowable<Result<List<Prescription>>> {
                        val drafts = cache.observeDraftPrescription().take(1)
                        return drafts.map(PrescriptionsCreatedForOrder(this@OrderServiceImpl, response))
                    }
                }
            )
            created = ni.l_2(drafts).g(yi.a_2.b)
        } else {
            val requests = prescriptions.map { it.toNewPrescriptionData() }
            // Same shape as the order branch, but PrescriptionsCreated receives the reply together
            // with the cached draft prescription.
            val drafts = api.createPrescriptions(requests, vetId).toFlowable().switchMap(
                object : Function<Result<*>, Flowable<Result<List<Prescription>>>> {
                    override fun apply(response: Result<*>): Flowable<Result<List<Prescription>>> {
                        val drafts = cache.observeDraftPrescription().take(1)
                        return drafts.map(PrescriptionsCreated(this@OrderServiceImpl, response))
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
        mivelia: PageWindow?
    ): Single<Result<String>> {
        // The draft order is read once from the cache and handed to the step, so
        // UpdatePaymentMapper can combine it with the server reply.
        val orders = cache.observeDraftOrder().take(1)
        // shippingAddress and mivelia are stored on OwnerStepC, and UpdatePaymentMapper reads them
        // from there, not from this method's parameters.
        val update = object : OwnerStepC(this@OrderServiceImpl, shippingAddress, mivelia) {
            override fun apply(draftOrder: DraftOrder): Single<Result<String>> {
                // Only the billing address id is sent, while the shipping address goes in full. A
                // null mivelia sends no mivelia data at all.
                val updated = api.updateOrder(
                    orderId,
                    shippingAddress?.toAddressData(),
                    comment,
                    reference,
                    billingAddress?.id,
                    mivelia
                )
                // The update call is subscribed on the io scheduler, and the mapper is built with
                // the step itself so it can reach the stored address and mivelia.
                return updated.map(UpdatePaymentMapper<String, Any>(this, draftOrder)).subscribeOn(Schedulers.io())
            }
        }
        return ni.l_2(oi.a_2(orders, update))
    }

    override fun fetchOrders(
        query: String?,
        status: OrderStatus?,
        reset: Boolean
    ): Single<Result<OrderCountable>> {
        val pages = cache.observeOrdersPage().take(1)
        val fetchPage = object : Function<OrderCountable, Single<Result<OrderCountable>>> {
            override fun apply(page: OrderCountable): Single<Result<OrderCountable>> {
                // The mapping depends on the declaration order of OrderStatus. Reordering or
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
                // Example: reset=true sends a null cursor and fetches the first page. reset=false
                // continues from page.cursor. Unlike the prescription lists, no page size or sort
                // is sent here.
                val orders = api.fetchOrders(query, statusParam, if (!reset) page.cursor else null)
                // OrderCountableUpdate receives the same cursor expression that was sent, so it
                // sees null after a reset.
                return orders.map(OrderCountableUpdate(this@OrderServiceImpl, page, if (!reset) page.cursor else null)).subscribeOn(Schedulers.io())
            }
        }
        return ni.l_2(oi.a_2(pages, fetchPage))
    }

    override fun setOrderPet(pet: PetDetails): Single<Result<DraftOrder>> {
        val orders = cache.observeDraftOrder().take(1)
        val resolveLines = object : OwnerStepA(this@OrderServiceImpl, pet) {
            override fun apply(draftOrder: DraftOrder): Single<Pair<Result<DraftOrder>, Boolean>> {
                // Only a pet change on an order that already has lines goes through those lines
                if (draftOrder.pet?.petSummary?.id != pet.petSummary.id) {
                    val prescriptions = draftOrder.prescriptions
                    if (prescriptions != null && !prescriptions.isEmpty()) {
                        // Every existing line goes through PrescriptionLineUpdater, which is built
                        // with the step and the draft order as it was before the pet change.
                        val lines = Flowable.fromIterable(draftOrder.prescriptions!!)
                        val relinkLine = PrescriptionLineUpdater<Any, Any>(this, draftOrder)
                        // Only successful deletions pass; with none, the lines are kept.
                        return lines.flatMapSingle(relinkLine as Function<Pair<DraftOrderLine, VariantSummary>, Single<Pair<Result<DraftOrder>, Boolean>>>)
                            .filter(HasSuccessPredicate)
                            .first(Pair(Result.Success(draftOrder), false))
                    }
                }
                // An unchanged pet, or an order with null or empty prescriptions, skips the lines
                // and yields the draft with dropLines set to false.
                return ei.p_2.d(Pair(Result.Success(draftOrder), false))
            }
        }
        // The new pet is set in every success case. Example: a successful deletion pair (Success,
        // true) leaves prescriptions null. The fallback pair (Success(draftOrder), false) keeps
        // the existing lines.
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
        // Only a successful result is saved. A failure reaches the caller while the cached draft
        // order keeps its old pet and lines.
        val saved = ni.j_2(updated, hi.e<Result<DraftOrder>> { result ->
            if (result is Result.Success) {
                cache.saveDraftOrder(result.value)
            }
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun setOrderClient(clientId: String): ei.p_2<DraftOrder> {
        val orders = ni.m0_2(cache.observeDraftOrder())
        // Unlike setDraftClient, a new client here keeps the pet and lines already on the draft
        // order.
        val updated = ni.y_2(orders, hi.f_2<DraftOrder, DraftOrder> { draftOrder ->
            draftOrder.copy(clientId = clientId)
        })
        val saved = ni.j_2(updated, hi.e<DraftOrder> { draftOrder ->
            cache.saveDraftOrder(draftOrder)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun removeDraftVariant(variant: VariantSummary): Single<DraftPrescription> {
        val drafts = cache.observeDraftPrescription().take(1)
        val updated = drafts.map(Function<DraftPrescription, DraftPrescription> { draft ->
            val lines = draft.variants.toMutableList()
            // Lines match on the variant id of the VariantSummary half of each pair. Only the
            // first match is removed.
            lines.removeAt(lines.indexOfFirst { it.second.variantId == variant.variantId })
            draft.copy(variants = lines.toList())
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun submitPrescriptions(
        prescriptions: List<PrescriptionCreate>,
        vetId: String,
        orderId: String?,
        flag: Boolean
    ): Single<Result<String>> {
        // Prescriptions are created first through createPrescriptions with the same arguments. A
        // failure stops there and is returned cast to the String result type.
        val created = createPrescriptions(prescriptions, vetId, orderId, flag).toFlowable()
        val submit = object : Function<Result<List<Prescription>>, Single<Result<String>>> {
            override fun apply(result: Result<List<Prescription>>): Single<Result<String>> {
                return when (result) {
                    is Result.Success -> {
                        // The draft prescription is read from the cache only after creation
                        // succeeded, so SubmitDraftPrescriptions sees the draft as it stands after
                        // that step.
                        val drafts = cache.observeDraftPrescription().distinctUntilChanged().take(1)
                        // If the cached draft stream completes without a value, firstOrError
                        // signals an error instead of returning a Result.
                        drafts.concatMapSingle(SubmitDraftPrescriptions(this@OrderServiceImpl)).firstOrError()
                    }
                    is Result.Failure -> ei.p_2.d(result.cast())
                }
            }
        }
        return ni.l_2(oi.a_2(created, submit)).g(yi.a_2.b)
    }

    override fun search(query: String?, reset: Boolean): Single<Result<VariantCountable>> {
        val pages = cache.observeSearchPage().take(1)
        val fetchPage = object : Function<VariantCountable, Single<Result<VariantCountable>>> {
            override fun apply(page: VariantCountable): Single<Result<VariantCountable>> {
                // reset=true sends a null cursor and starts a new search. Otherwise the stored
                // search page's cursor continues the previous one. The same cursor value is passed
                // to SearchPageUpdate.
                val results = api.search(query, if (reset) null else page.cursor)
                return results.map(SearchPageUpdate(this@OrderServiceImpl, page, if (reset) null else page.cursor)).subscribeOn(Schedulers.io())
            }
        }
        return ni.l_2(oi.a_2(pages, fetchPage))
    }

    override fun setOrderAdditionalLines(lines: List<Pair<DraftOrderLine, VariantSummary>>?): Single<DraftOrder> {
        val orders = cache.observeDraftOrder().take(1)
        // Passing null clears selectedActivePrescriptions. The draft order's prescriptions list is
        // left as it was.
        val updated = orders.map(Function<DraftOrder, DraftOrder> { draftOrder ->
            draftOrder.copy(selectedActivePrescriptions = lines)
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
            val lines = draft.variants.filter { variant.variantId != it.second.variantId }.toMutableList()
            lines.add(Pair(draftOrderLine, variant))
            draft.copy(variants = lines.toList())
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun addDraftPrescription(prescription: PrescriptionItem): ei.p_2<DraftPrescription> {
        // For an existing id, removeDraftPrescription runs first. Its save of the shortened list
        // comes before this method appends and saves again.
        val drafts = ni.m0_2(cache.observeDraftPrescription()).K(
            hi.f_2<DraftPrescription, ei.e<DraftPrescription>> { draft ->
                // An existing prescription with the same id is removed before it is added again
                val existing = draft.prescriptions.firstOrNull { it.id == prescription.id }
                if (existing != null) removeDraftPrescription(prescription).h() else ei.e.w(draft)
            }
        )
        // The prescription is appended at the end, so a re-added prescription moves to the last
        // position.
        val updated = ni.y_2(drafts, hi.f_2<DraftPrescription, DraftPrescription> { draft ->
            val prescriptions = draft.prescriptions.toMutableList()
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
        // The whole prescriptions list is replaced by the given pairs, not merged with the
        // existing ones.
        val updated = ni.y_2(orders, hi.f_2<DraftOrder, DraftOrder> { draftOrder ->
            draftOrder.copy(prescriptions = prescriptions)
        })
        val saved = ni.j_2(updated, hi.e<DraftOrder> { draftOrder ->
            cache.saveDraftOrder(draftOrder)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun createOrder(draftOrder: Pair<String, AddressDetails>): Single<Result<OrderDetails>> {
        // The pair's first value is the client id and its second is the shipping address. Both are
        // also used to build the cached draft order on success.
        val created = api.createOrder(
            DraftOrderCreateData(
                clientId = draftOrder.first,
                shippingAddress = draftOrder.second.toAddressData()
            )
        )
        val saveCreated = hi.f_2<Result<OrderDetailsData>, Result<OrderDetails>> { result ->
            when (result) {
                is Result.Success -> {
                    // The new draft order is built from the client id, the address and the
                    // server's order details, and it is stored in the cache before success is
                    // returned. On failure the cache is not touched.
                    val details = result.value.toOrderDetails()
                    val order = DraftOrder(draftOrder.first, draftOrder.second, details)
                    cache.saveDraftOrder(order)
                    Result.Success(details)
                }
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(created, saveCreated)
    }

    override fun setDraftPin(pin: String?): Single<DraftPrescription> {
        val drafts = cache.observeDraftPrescription().take(1)
        // A null pin is stored as null, which removes any pin on the draft prescription.
        val updated = drafts.map(Function<DraftPrescription, DraftPrescription> { draft ->
            draft.copy(pin = pin)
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
            draft.copy(
                clientId = clientId,
                pet = if (clientChanged) null else draft.pet,
                variants = if (clientChanged) emptyList() else draft.variants,
                vetSummary = if (clientChanged) null else draft.vetSummary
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
        // An approved ZenteLor keeps the pin already on the draft order unchanged.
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

    override fun fetchOrder(
        orderId: String,
        includeLines: Boolean,
        includePrescriptions: Boolean,
        refresh: Boolean
    ): Flowable<Result<OrderDetails>> {
        // The cached draft order is read once, and OrderFetched receives it together with the
        // server reply. The refresh flag is passed straight to the API call.
        val orders = cache.observeDraftOrder().take(1)
        val fetch = object : Function<DraftOrder, Single<Result<OrderDetails>>> {
            override fun apply(draftOrder: DraftOrder): Single<Result<OrderDetails>> {
                return api.fetchOrder(orderId, refresh).map(OrderFetched(this@OrderServiceImpl, draftOrder))
            }
        }
        return oi.a_2(orders, fetch).J(yi.a_2.b)
    }

    override fun declinePrescription(reasonCode: Int, rxId: String, comment: String?): Single<Result<Unit>> {
        // On a successful decline, the prescription is looked up in the cache by rxId, passed to
        // DeclinedPrescriptionSaver, and then to DeclineResult together with the original server
        // result. A failed decline skips the cache.
        return api.declinePrescription(reasonCode, rxId, comment).flatMap(
            object : Function<Result<Unit>, Single<Result<Unit>>> {
                override fun apply(result: Result<Unit>): Single<Result<Unit>> {
                    return if (result is Result.Success) {
                        cache.findPrescription(rxId)
                            .flatMap(DeclinedPrescriptionSaver(this@OrderServiceImpl))
                            .map(DeclineResult(this@OrderServiceImpl, result))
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

    override fun clearDraftPrescription(): Completable {
        // Clearing is left to the cache, and the returned Completable runs only when subscribed.
        return cache.clearDraftPrescription()
    }

    override fun clearSession() {
        // Clears the whole staff session in the cache.
        cache.clearSession()
    }

    override fun fetchCategories(): Single<Result<List<DisplayItem>>> {
        // Each PrescribableData becomes a DisplayItem built from its code and label, in the same
        // order.
        val categories = api.fetchCategories()
        val toItems = Function<Result<List<PrescribableData>>, Result<List<DisplayItem>>> { result ->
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
        // singleOrError turns the API stream into a Single that fails if it emits nothing or more
        // than one value. The work is subscribed on the io scheduler.
        return categories.singleOrError().map(toItems).subscribeOn(Schedulers.io())
    }

    override fun deleteOrderLine(orderLineId: String): ei.p_2<Result<String>> {
        // The cached draft order is not changed here. The caller gets the server's string result
        // or the cast failure.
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
        // The fetched details are only converted with toPrescriptionDetails. Nothing is written to
        // the cache.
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
        // The arguments are passed to the API in the order they are declared. The new line is
        // returned as a domain pair and not added to the cached draft order.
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

    override fun assignVet(rxId: String, vetId: String): Single<Result<VetSummary>> {
        // On success, the cached prescription with rxId gets the vet's name through
        // updatePrescriptionVet, and VetAssignedResult receives the server result. A failure is
        // passed on unchanged.
        return api.assignVet(rxId, vetId).flatMap(
            object : Function<Result<VetSummaryData>, Single<Result<VetSummaryData>>> {
                override fun apply(result: Result<VetSummaryData>): Single<Result<VetSummaryData>> {
                    return if (result is Result.Success) {
                        cache.updatePrescriptionVet(rxId, result.value.name).map(VetAssignedResult(this@OrderServiceImpl, result))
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

    override fun fetchPriceSummary(
        clientId: String,
        shippingAddressId: String,
        lines: List<OrderSummaryLine>
    ): ei.p_2<Result<OrderPriceSummary>> {
        // Only each line's sku and quantity are sent. Any other fields of OrderSummaryLine are not
        // part of the request.
        val requestLines = lines.map { OrderSummaryLineData(it.sku, it.quantity) }
        val summary = api.fetchPriceSummary(clientId, shippingAddressId, requestLines)
        // Each of the four amounts goes through formatPrice. The server's shipping and tax fields
        // become shippingPrice and salesTax.
        val toSummary = hi.f_2<Result<OrderPriceSummaryData>, Result<OrderPriceSummary>> { result ->
            when (result) {
                is Result.Success -> Result.Success(
                    OrderPriceSummary(
                        subtotal = formatPrice(result.value.subtotal),
                        shippingPrice = formatPrice(result.value.shipping),
                        salesTax = formatPrice(result.value.tax),
                        total = formatPrice(result.value.total)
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
    ): Single<Result<Boolean>> {
        val availability = api.checkAvailability(clientId, shippingAddressId, sku, quantity)
        val toResult = Function<Result<Boolean>, Result<Boolean>> { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> result.cast()
            }
        }
        // As in fetchCategories, singleOrError fails if the availability stream emits no value or
        // more than one.
        return availability.singleOrError().map(toResult).subscribeOn(Schedulers.io())
    }

    override fun submitOrder(orderId: String): ei.p_2<Result<String>> {
        val submitted = api.submitOrder(orderId)
        val clearOnSuccess = hi.f_2<Result<String>, Result<String>> { result ->
            when (result) {
                is Result.Success -> {
                    // blockingAwait holds the thread running this mapping until the draft order is
                    // cleared, so success is returned only after the clear. An error from the
                    // clear is thrown from the mapping instead of being returned as a Result.
                    cache.clearDraftOrder().blockingAwait()
                    Result.Success(result.value)
                }
                is Result.Failure -> result.cast()
            }
        }
        return qi.f_2(submitted, clearOnSuccess).g(yi.a_2.b)
    }

    override fun saveOrder(draftOrder: DraftOrder): Single<Result<OrderDetails>> {
        // The stored orders page is read once and handed to AddSummaryLineMapper through the step,
        // together with the reply from api.saveOrder.
        val pages = cache.observeOrdersPage().take(1)
        val save = object : OwnerStepB(this@OrderServiceImpl) {
            override fun apply(page: OrderCountable): Single<Result<OrderDetails>> {
                return api.saveOrder(draftOrder).map(AddSummaryLineMapper<Any, Any>(this, page))
            }
        }
        val saved = oi.a_2(pages, save).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun approvePrescription(
        approverId: String,
        approverPin: String,
        etag: String,
        rxId: String
    ): ei.p_2<Result<Unit>> {
        // The etag is sent with the approver's id and pin. A failure skips the cache and is
        // returned as it is.
        val approval = api.approvePrescription(approverId, approverPin, etag, rxId)
        val saveApproved = object : Function<Result<Unit>, Single<Result<Unit>>> {
            override fun apply(result: Result<Unit>): Single<Result<Unit>> {
                return if (result is Result.Success) {
                    // After approval, the cached prescription with rxId goes through
                    // ApprovedPrescriptionSaver, and ApproveResult receives the original server
                    // result.
                    cache.findPrescription(rxId)
                        .flatMap(ApprovedPrescriptionSaver(this@OrderServiceImpl))
                        .map(ApproveResult(this@OrderServiceImpl, result))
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
        options: List<RejectionReason>?,
        note: String?
    ): ei.p_2<Result<PrescriptionDetails>> {
        // A null options list sends null option data. An empty list sends an empty list.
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
    ): Single<Result<DraftOrderLine>> {
        val orders = cache.observeDraftOrder().take(1)
        // The edited fields fill OwnerStepD by position: allowSubstitutions goes into
        // unlimitedRefills and comment goes into notesToPharmacist, and ReplaceOrderLineMapper
        // reads them from there. variantId and petId go only to the API call.
        val update = object : OwnerStepD(
            this@OrderServiceImpl, quantity, usageInstructions, refills, allowSubstitutions, comment, expirationDate
        ) {
            override fun apply(draftOrder: DraftOrder): Single<Result<DraftOrderLine>> {
                val updated = api.updateOrderLine(
                    orderLineId, quantity, usageInstructions, refills, allowSubstitutions, comment,
                    expirationDate, variantId, petId
                )
                // ReplaceOrderLineMapper receives the step and the draft order as read once from
                // the cache. The update call is subscribed on the io scheduler.
                return updated.map(ReplaceOrderLineMapper<Any, Any>(this, draftOrder)).subscribeOn(Schedulers.io())
            }
        }
        return ni.l_2(oi.a_2(orders, update))
    }

    override fun setDraftVet(vetSummary: VetSummary): Single<DraftPrescription> {
        val drafts = cache.observeDraftPrescription().take(1)
        // Only the vet changes. setDraftPet and setDraftClient can later reset this value to null.
        val updated = drafts.map(Function<DraftPrescription, DraftPrescription> { draft ->
            draft.copy(vetSummary = vetSummary)
        })
        val saved = ni.j_2(updated, hi.e<DraftPrescription> { script ->
            cache.saveDraftPrescription(script)
        }).J(yi.a_2.b)
        return ni.l_2(saved)
    }

    override fun setDraftPayment(payment: PaymentInformation): ei.p_2<DraftPrescription> {
        val drafts = ni.m0_2(cache.observeDraftPrescription())
        // Only the payment changes on the draft prescription. The client, pet and lines stay as
        // they were.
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
     * complete-refresh step before its fetch, and the three chains are combined into one result.
     */
    override fun refresh(): Completable {
        // The orders list is reloaded with no query, no status filter and the stored cursor.
        val orders = fetchOrders(null, null, false)
        val ordersRefresh = orders.flatMapCompletable(Function<Result<OrderCountable>, CompletableSource> { result ->
            Completable.fromCallable(ResultCallable(result))
        }).startWith(cache.completeOrdersRefresh())
        // The null query also clears the selected vet before fetching.
        val pending = fetchAccountInfo(false, null, false)
        val pendingRefresh = pending.flatMapCompletable(Function<Result<PrescriptionsCountable>, CompletableSource> { result ->
            Completable.fromCallable(ResultCallableB(result))
        }).startWith(cache.completePendingRefresh())
        // The reviewed list is reloaded from its stored cursor.
        val reviewed = fetchReviewedPrescriptions(false, false)
        val reviewedRefresh = reviewed.flatMapCompletable(Function<Result<PrescriptionsCountable>, CompletableSource> { result ->
            Completable.fromCallable(ResultCallableC(result))
        }).startWith(cache.completeReviewedRefresh())
        // mergeArray runs the three chains together and fails as soon as any one of them fails.
        return Completable.mergeArray(ordersRefresh, pendingRefresh, reviewedRefresh)
    }

    override fun saveVet(vet: StaffDetails): Single<StaffDetails> {
        // The vet is saved only in the cache, and nothing is sent to the server.
        return cache.saveVet(vet)
    }

    override fun completeOrdersRefresh(): Completable {
        // Passes the cache's Completable on, the same one refresh uses before reloading the orders
        // list.
        return cache.completeOrdersRefresh()
    }

    override fun observePendingPage(): Flowable<PrescriptionsCountable> {
        // Unlike the fetch methods, this stream is not limited with take(1), so it keeps emitting
        // as the cache updates the pending page.
        return cache.observePendingPage()
    }

    override fun observeVet(): Flowable<StaffDetails> {
        // Emits the vet stored by saveVet. clearVet, called from fetchAccountInfo, affects what
        // this stream shows.
        return cache.observeVet()
    }

    override fun observeDraftPrescription(): ei.e<DraftPrescription> {
        return cache.observeDraftPrescription().n()
    }

    override fun observeOrdersPage(): Flowable<OrderCountable> {
        // Passes on the orders page stream that fetchOrders and saveOrder read their cursor and
        // page from.
        return cache.observeOrdersPage()
    }

    override fun observeReviewedPage(): Flowable<PrescriptionsCountable> {
        // Passes on the reviewed page stream that fetchReviewedPrescriptions reads its cursor
        // from.
        return cache.observeReviewedPage()
    }

    override fun clearDraftOrder(): Completable {
        // Called by submitOrder after a successful submit, and can also be called directly to drop
        // the draft order.
        return cache.clearDraftOrder()
    }

    override fun observeDraftOrder(): ei.e<DraftOrder> {
        return cache.observeDraftOrder().n()
    }
}

/**
 * The step that resolves the draft order's lines when the pet changes; PrescriptionLineUpdater
 * reaches the service through it.
 */
abstract class OwnerStepA(val host: OrderServiceImpl, val pet: PetDetails) :
    Function<DraftOrder, Single<Pair<Result<DraftOrder>, Boolean>>>

/**
 * The step that saves the draft order on the server; AddSummaryLineMapper reaches the service
 * through it.
 */
abstract class OwnerStepB(val host: OrderServiceImpl) :
    Function<OrderCountable, Single<Result<OrderDetails>>>

/**
 * The step that updates the draft order on the server; UpdatePaymentMapper reads the new address
 * and mivelia from it.
 */
abstract class OwnerStepC(
    val host: OrderServiceImpl,
    val address: AddressDetails?,
    val pageWindow: PageWindow?
) : Function<DraftOrder, Single<Result<String>>>

/**
 * The step that updates one order line on the server; ReplaceOrderLineMapper reads the edited
 * fields from it.
 */
abstract class OwnerStepD(
    val host: OrderServiceImpl,
    val quantity: Int?,
    val usageInstructions: String?,
    val refills: Int?,
    val unlimitedRefills: Boolean?,
    val notesToPharmacist: String?,
    val expirationDate: Date?
) : Function<DraftOrder, Single<Result<DraftOrderLine>>>
