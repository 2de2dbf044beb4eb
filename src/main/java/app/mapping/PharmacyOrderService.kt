/*
 * Sends the staff app's prescription, draft-order and order calls to a GraphQL backend through
 * Apollo, and hands each answer back as an RxJava Observable of Result. Every method asks
 * clientProvider for a client and builds one query or mutation from its arguments. It then
 * converts the Apollo stream with rx() and singleOrError(), maps the response with a mapper chosen
 * for that call, and turns any error into a value with onErrorReturn. Errors raised while the
 * request runs or while mapping reach the caller as a Result, not as an error signal. The
 * extensions after the class turn domain enums and data into the generated input types, several of
 * them by enum declaration order.
 */
package app.mapping

import app.apollo.ApolloClientFactory
import app.apollo.getApolloClient
import app.mapper2.ModelMappers
import app.support.toAddressInput
import app.input.DraftOrderMiveliaInput
import app.input.PaymentInput
import app.input.PrescriptionInput
import app.draft.model.PaymentInformation
import summary.VetSummary
import app.data.OrderPriceSummaryData
import app.data.OrderSummaryLineData
import app.data.PrescriptionsCountableData
import app.data.VariantSummaryData
import app.data.VetSummaryData
import app.draftorder2.DraftOrderCompletePayLaterApproveLaterMutation
import app.draftorder2.DraftOrderCompletePayLaterApproveNowMutation
import app.draftorder2.DraftOrderCompletePayNowApproveLaterMutation
import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation
import app.draftorder2.DraftOrderCreateMutation
import app.draftorder2.DraftOrderDeleteMutation
import app.draftorder2.DraftOrderLineCreateMutation
import app.draftorder2.DraftOrderLineDeleteMutation
import app.draftorder2.OrdersQuery
import app.draftorder2.SingleOrderQuery
import app.draftorder2.UpdateDraftOrderLineMutation
import app.draftorder2.UpdateDraftOrderMutation
import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import app.draft.ops.OrderStatus
import app.draft.ops.ProductReplacementReason
import app.address3.AddressData
import app.categories.SearchProductsQuery
import app.input.ApprovalRequestStatus
import app.input.CompoundingReason
import app.input.DraftOrderCreateInput
import app.input.DraftOrderInput
import app.input.DraftOrderLineUpdateInput
import app.input.DraftOrderPayLaterApproveLaterInput
import app.input.DraftOrderPayLaterApproveNowInput
import app.input.DraftOrderPayNowApproveLaterInput
import app.input.DraftOrderPayNowApproveNowInput
import app.input.OrderCreateFromPrescriptionsInput
import app.input.OrderFilterBy
import app.input.OrderField
import app.input.OrderLineCreateInput
import app.input.OrderStatusFilter
import app.input.OrderSummaryInput
import app.input.OrderSummaryLineInput
import app.input.PrescriptionFilterBy
import app.input.PrescriptionSortBy
import app.input.PrescriptionUpdateInput
import app.input.SortDirection
import app.input.VetCredentialInput
import app.input.VetInput
import app.orders.model.OrderDetailsData
import app.orders.model.OrderSubmission
import app.payments.decline.DeclineReasonData
import app.prescription3.ApprovePrescriptionMutation
import app.prescription3.CalculateOrderSummaryQuery
import app.prescription3.CreateAndApprovePrescriptionsMutation
import app.prescription3.CreatePrescriptionsMutation
import app.prescription3.DeclinePrescriptionMutation
import app.prescription3.GetDeclineReasonsQuery
import app.prescription3.OrderCreateFromPrescriptionsMutation
import app.prescription3.PrescriptionQuery
import app.prescription3.PrescriptionsQuery
import app.prescription3.UpdatePrescriptionMutation
import app.prescription3.UpdatePrescriptionVetMutation
import app.prescriptions.data.PrescriptionFilterByData
import app.prescriptions.data.PrescriptionSortedByData
import app.remote.details.PrescriptionDetailsData
import bj.c_2
import bj.i_2
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.toInput
import com.apollographql.apollo.rx3.rx
import data.prescription.ApprovalStatus
import data.prescription.DraftOrderLineData
import data.prescription.PrescriptionData
import data.prescription2.DraftOrderCreateData
import data.prescription2.OrderLineCreateData
import data.prescription2.PrescriptionCreateData
import io.reactivex.rxjava3.core.Observable
import result.Result
import staffapi.SearchRemoteApi
import toggle.count.ToggleCount
import java.util.Date
import ei.*

/**
 * Pharmacy record order line service impl
 *
 * @property clientProvider supplies the Apollo client used for all calls
 *
 */
class PharmacyOrderService(private val clientProvider: ApolloClientFactory)
:SearchRemoteApi {
    // Declines a prescription request, sending record as the decline reason and weightUnit as the
    // note. A null weightUnit becomes Input.absent(), so the note field is left out of the request
    // entirely. A non-null value goes through Input.optional and is sent as given.
    override fun fetchSummary(record: Int, requestId: String, weightUnit: String?): Observable<Result<Unit>> {
        // singleOrError expects exactly one emission from the Apollo stream: an empty stream or a
        // second emission becomes an error, which onErrorReturn then converts like any network
        // failure. The same chain closes every method in this class.
        return clientProvider.getApolloClient().mutate(
            DeclinePrescriptionMutation(
                declineReason = record,
                requestId = requestId,
                note = if(weightUnit != null ) Input.optional(weightUnit) else Input.absent()
            )
        )
            .rx()
            .singleOrError()
            .map(ClientResultMapper)
            .onErrorReturn(ErrorOnlyMapper)
            .toObservable()
    }

    // Creates prescriptions for vetId without approving them. Each worksheet entry becomes one
    // PrescriptionInput through toPrescriptionInput, in list order, and an empty worksheet still
    // sends the mutation with an empty list.
    override fun fetchMatches(worksheet: List<PrescriptionCreateData>, vetId: String): Observable<Result<List<PrescriptionData>>> {
        return clientProvider.getApolloClient().mutate(
            CreatePrescriptionsMutation(
                prescriptions = worksheet.map { it.toPrescriptionInput() },
                vetId = vetId
            )
        )
            .rx()
            .singleOrError()
            .map(PrescriptionDetailListMapper)
            .onErrorReturn(CreatePrescriptionsErrorMapper)
            .toObservable()
    }

    // Places an order from the draft's prescriptionIds, paid with the draft's payment. A null
    // payment makes the !! throw NullPointerException while the mutation is being built. That
    // exception reaches the caller directly instead of becoming a Result through
    // OrderFromPrescriptionsErrorMapper.
    override fun fetchLabel(draftPrescription: DraftPrescription): Observable<Result<String>> {
        return clientProvider.getApolloClient().mutate(
            OrderCreateFromPrescriptionsMutation(
                OrderCreateFromPrescriptionsInput(
                    draftPrescription.prescriptionIds,
                    draftPrescription.payment?.toRxPayment()!!,
                )
            )
        )
            .rx()
            .singleOrError()
            .map(ResponseNameMapper)
            .onErrorReturn(OrderFromPrescriptionsErrorMapper)
            .toObservable()
    }

    // Pages through prescriptions. The cursors before and after and the counts first and last are
    // passed through toInput unchanged, and numbers is never sent. When filterBy is null,
    // Input.optional(null) sends an explicit null filter. Otherwise each field of the filter is
    // copied, and a null rxApprovalStatusData list is likewise sent as an explicit null.
    override fun searchItems(
        filterBy: PrescriptionFilterByData?,
        sortBy: PrescriptionSortedByData,
        before: String?,
        after: String?,
        first: Int?,
        last: Int?
    ): Observable<Result<PrescriptionsCountableData>> {
        // Sort field and direction are picked by the ordinal of the domain enums, not by constant
        // name. Reordering or inserting constants there changes the server sort. An ordinal past
        // the listed ones throws NoWhenBranchMatchedException while the query is built, before any
        // request and outside the error mapper.
        return clientProvider.getApolloClient().query(
            PrescriptionsQuery(
                numbers = Input.absent(),
                filterBy =  Input.optional(
                    filterBy?.let { filter ->
                        PrescriptionFilterBy(
                            rxApprovalStatus = Input.optional(
                                filter.rxApprovalStatusData?.map { it.toRxApprovalStatus() }
                            ),
                            clientId = filter.clientId.toInput(),
                            vetId = filter.vetId.toInput(),
                            petId = filter.petId.toInput()
                        )
                    }),
                orderBy = Input.optional(
                    PrescriptionSortBy(
                        // Mapped by declaration order of the domain sort field
                        field = when (sortBy.field.ordinal) {
                            // Example: a domain sort field declared first (ordinal 0) sorts by ID,
                            // and one declared fourth (ordinal 3) sorts by SUBMITTED.
                            0 -> OrderField.ID
                            1 -> OrderField.CLIENT
                            2 -> OrderField.ORDER_NUMBER
                            3 -> OrderField.SUBMITTED
                            4 -> OrderField.PET
                            5 -> OrderField.PRODUCT
                            // Ordinal 6 maps to the generated catch-all UNKNOWN__ constant rather
                            // than to a named field.
                            6 -> OrderField.UNKNOWN__
                            else -> throw NoWhenBranchMatchedException()
                        },
                        direction = when (sortBy.sortedBy.ordinal) {
                            // Direction follows declaration order as well: ordinal 0 is ascending,
                            // 1 is descending and 2 is the catch-all.
                            0 -> SortDirection.ASC
                            1 -> SortDirection.DESC
                            2 -> SortDirection.UNKNOWN__
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                ),
                before =   before.toInput(),
                after = after.toInput(),
                first =  first.toInput(),
                last = last.toInput()
            )
        )
            .rx()
            .singleOrError()
            .map(PatientListMapper)
            .onErrorReturn(PrescriptionsErrorMapper)
            .toObservable()

    }

    // Creates and approves prescriptions in a single mutation. The vet's id and pin travel
    // together in VetInput as the approval credential, where fetchMatches sends a bare vetId. Each
    // aisleId entry is converted with toPrescriptionInput, in order.
    override fun fetchRecommendations(aisleId: List<PrescriptionCreateData>, vetId: String, pin: String): Observable<Result<List<PrescriptionData>>> {
        return clientProvider.getApolloClient().mutate(
            CreateAndApprovePrescriptionsMutation(
                prescriptions = aisleId.map { it.toPrescriptionInput() },
                vetInput = VetInput(
                    id = vetId,
                    pin = pin,
                )
            )
        )
            .rx()
            .singleOrError()
            .map(ApprovedPrescriptionListMapper)
            .onErrorReturn(CreateAndApproveErrorMapper)
            .toObservable()
    }

    // Loads the decline reasons with a query that takes no variables. ResponseItemsMapper turns
    // the response into the list.
    override fun fetchCategories(): Observable<Result<List<DeclineReasonData>>> {
        return clientProvider.getApolloClient().query(GetDeclineReasonsQuery())
            .rx()
            .singleOrError()
            .map(ResponseItemsMapper)
            .onErrorReturn(DeclineReasonsErrorMapper)
            .toObservable()
    }


    // Deletes one draft order line by its id. OptionalStringMapper derives the String result from
    // the mutation response.
    override fun fetchTitle(orderLineId: String): Observable<Result<String>> {
        return clientProvider.getApolloClient().mutate(
            DraftOrderLineDeleteMutation(
                orderLineId = orderLineId
            )
        )
            .rx()
            .singleOrError()
            .map(OptionalStringMapper)
            .onErrorReturn(OrderLineDeleteErrorMapper)
            .toObservable()
    }

    // Loads one prescription's details by id. This is a read-only query, unlike the mutations
    // around it.
    override fun fetchProfile(
        id: String,
    ): Observable<Result<PrescriptionDetailsData>> {
        return clientProvider.getApolloClient().query(
            PrescriptionQuery(id)
            )
            .rx()
            .singleOrError()
            .map(ClientSummaryMapper)
            .onErrorReturn(PrescriptionErrorMapper)
            .toObservable()

    }

    // Adds a line to the draft order named by orderId, and petId is sent as patientId. Only
    // quantity and patientId are plain values. Every other field is wrapped with toInput, so a
    // null daysSupplied or patientNotes goes out as an explicit null rather than being left out.
    // ResponseCombinedPairMapper builds the result, which pairs the created line with its variant
    // summary.
    override fun submitOrder(orderId: String, quantity: Int, usageInstructions: String, daysSupplied: Int?, canRefill: Boolean, patientNotes: String?, expirationDate: Date, variantId: String, petId: String): Observable<Result<Pair<DraftOrderLineData, VariantSummaryData>>> {
        return clientProvider.getApolloClient().mutate(
            DraftOrderLineCreateMutation(
                id = orderId,
                input = OrderLineCreateInput(
                    quantity = quantity,
                    usageInstructions = usageInstructions.toInput(),
                    daysSupplied = daysSupplied.toInput(),
                    canRefill = canRefill.toInput(),
                    patientNotes = patientNotes.toInput(),
                    expirationDate = expirationDate.toInput(),
                    variantId = variantId.toInput(),
                    patientId = petId,
                )
            )
        )
            .rx()
            .singleOrError()
            .map(ResponseCombinedPairMapper)
            .onErrorReturn(ThrowableToErrorResultMapperK)
            .toObservable()
    }

    // Reassigns the prescription rxId to vetId. VetNameMapper reduces the response to
    // VetSummaryData.
    override fun fetchAvailability(rxId: String, vetId: String): Observable<Result<VetSummaryData>> {
        return clientProvider.getApolloClient().mutate(
            UpdatePrescriptionVetMutation(
                vetId = vetId.toInput(),
                prescriptionId = rxId
            )
        )
            .rx()
            .singleOrError()
            .map(VetNameMapper)
            .onErrorReturn(PrescriptionVetErrorMapper)
            .toObservable()
    }

    // Prices a prospective order for a customer and shipping address. Each line contributes only
    // its sku and quantity, and acceptPartialOrder is sent as false. Example: lines (A, 2) and (B,
    // 1) are sent as [A×2, B×1].
    override fun fetchHistory(
        clientId: String,
        shippingAddressId: String,
        allergies: List<OrderSummaryLineData>,
    ): Observable<Result<OrderPriceSummaryData>> {
        return clientProvider.getApolloClient()
            .query(
                CalculateOrderSummaryQuery(
                    input = OrderSummaryInput(
                        customerId = clientId,
                        shippingAddressId = shippingAddressId,
                        lines = allergies
                            .map { OrderSummaryLineInput(sku = it.sku, quantity = it.quantity) },
                        acceptPartialOrder = false.toInput()
                    )
                )
            )
            .rx()
            .singleOrError()
            .map(ReportSummaryMapper)
            .onErrorReturn(OrderSummaryErrorMapper)
            .toObservable()
    }

    // Searches products by name or NDC and asks for 20 results. category is sent as vetId, and a
    // null argument goes out as an explicit null. The return type is Observable<*>, so callers
    // must cast to whatever SearchProductsMapper and ListErrorMapper emit.
    override fun requestReset(drugSearch: String?, category: String?): Observable<*> {
        return clientProvider.getApolloClient().query(
            SearchProductsQuery(
                nameOrNdc = drugSearch.toInput(),
                first = 20.toInput(),
                vetId = category.toInput(),
            )
        )
            .rx()
            .singleOrError()
            .map(SearchProductsMapper)
            .onErrorReturn(ListErrorMapper)
            .toObservable()
    }

    // Lists orders 20 at a time, with patientLive as the after cursor and doseCalculation as
    // vetId. A null status sends filterBy as an explicit null. Otherwise the filter carries only
    // the order status, which toOrderStatusFilter maps by declaration order. The result is
    // untyped, as in requestReset.
    override fun uploadFile(doseCalculation: String?, status: OrderStatus?, patientLive: String?): Observable<*> {
        return clientProvider.getApolloClient()
            .query(
            OrdersQuery(
                first = 20.toInput(),
                after = patientLive.toInput(),
                vetId = doseCalculation.toInput(),
                filterBy = status?.let {
                        OrderFilterBy(
                            orderStatus = it.toOrderStatusFilter().toInput()
                        )
                    }.toInput(),
                orderBy = Input.absent()
            )
        )
            .rx()
            .singleOrError()
            .map(ProfileResponseMapper)
            .onErrorReturn(ProfileErrorMapper)
            .toObservable()
    }


    // Loads one order with totals calculated, asking for a non-draft, non-open order. The flag d
    // decides whether it is requested as a prescription order.
    override fun fetchAddresses(orderId: String, d: Boolean): Observable<Result<OrderDetailsData>> {
        return clientProvider.getApolloClient()
            .query(
                SingleOrderQuery(
                    orderId = orderId,
                    calculateTotals = true.toInput(),
                    isDraft = false.toInput(),
                    isOpen = false.toInput(),
                    isPrescription = d.toInput()
                )
            )
            .rx()
            .singleOrError()
            .map(AppointmentDetailMapper)
            .onErrorReturn(SingleOrderErrorMapper)
            .toObservable()
    }

    // Creates a draft order from ndc, leaving the billing address and order source absent. A null
    // shippingCost leaves that field absent instead of sending null. The courier service is the id
    // of courierAddress. Each orderLines entry becomes a blank line through
    // toOrderLineCreateInput, so three entries create three empty lines.
    override fun fetchDetail(ndc: DraftOrderCreateData): Observable<Result<OrderDetailsData>> {
        return clientProvider.getApolloClient()
            .mutate(
                DraftOrderCreateMutation(
                    input = DraftOrderCreateInput(
                        shippingAddress = ndc.shippingAddress?.toAddressInput().toInput(),
                        billingAddress = Input.absent(),
                        customerId = ndc.customerId.toInput(),
                        shippingCost = ndc.shippingCost?.toBigDecimal()?.toInput() ?: Input.absent(),
                        orderSourceType = Input.absent(),
                        courierService = ndc.courierAddress?.id.toInput(),
                        checkoutSubType = ndc.toggleCount?.toCountInput().toInput(),
                        orderLines = ndc.orderLines?.map { it.toOrderLineCreateInput() }.toInput()
                    )
                )
            )
            .rx()
            .singleOrError()
            .map(ResponseDosageMapper)
            .onErrorReturn(DraftOrderCreateErrorMapper)
            .toObservable()
    }

    // Checks whether one sku can be supplied by pricing a one-line order. The quantity is the
    // expirationDate argument, partial orders are refused, and SuccessFlagMapper reduces the
    // answer to a Boolean. Example: sku X with expirationDate 3 asks the server to price X×3.
    override fun checkAvailability(
        clientId: String,
        shippingAddressId: String,
        sku: String,
        expirationDate: Int,
    ): Observable<Result<Boolean>> {
        return clientProvider.getApolloClient()
            .query(
                CalculateOrderSummaryQuery(
                    input = OrderSummaryInput(
                        customerId = clientId,
                        shippingAddressId = shippingAddressId,
                        lines = listOf(
                            OrderSummaryLineInput(
                                sku = sku,
                                quantity = expirationDate
                            )
                        ),
                        acceptPartialOrder = false.toInput()
                    )
                )
            )
            .rx()
            .singleOrError()
            .map(SuccessFlagMapper)
            .onErrorReturn(OrderAvailabilityErrorMapper)
            .toObservable()
    }

    // Deletes a whole draft order by id. ResponseStringMapper produces the String result.
    override fun fetchToken(orderId: String): Observable<Result<String>> {
        return clientProvider.getApolloClient().mutate(
            DraftOrderDeleteMutation(
                orderId = orderId
            )
        )
            .rx()
            .singleOrError()
            .map(ResponseStringMapper)
            .onErrorReturn(DraftOrderDeleteErrorMapper)
            .toObservable()

    }

    /**
     * Each payment state reads different draft fields. Every state reads order and zenteLor,
     * the pay-now states also read payment, and the approve-now states send the draft's pin. A
     * missing required field throws NullPointerException before any request, outside the error
     * mappers. Any other payment state gets a single failure Result and no request is made.
     */
    override fun fetchAccount(draftOrder: DraftOrder): Observable<Result<OrderDetailsData>> {
        // The branch follows the draft's paymentState(). Each branch builds its own input type and
        // uses its own response and error mappers, so one payment path can change without
        // affecting the others.
        return when(draftOrder.paymentState()) {
            // Payment and approval happen now, so the payment details and the vet credential are
            // sent together, with accessType fixed at 1.
            app.draft.ops.PaymentState.PAY_NOW_APPROVE_NOW -> clientProvider.getApolloClient()
                .mutate(
                    DraftOrderCompletePayNowApproveNowMutation(
                        draftOrderCompletePayNowApproveNowInput = DraftOrderPayNowApproveNowInput(
                            orderId = draftOrder.order!!.id,
                            vetId = draftOrder.zenteLor!!.vet.id,
                            paymentInfo = draftOrder.payment!!.toRxPayment(),
                            approval = VetCredentialInput(
                                pin = draftOrder.pin.toInput(),
                                accessType = 1
                            )
                        )
                    )
                )
                .rx()
                .singleOrError()
                .map(PayNowApproveNowMapper)
                .onErrorReturn(PayNowApproveNowErrorMapper)
                .toObservable()
            // Payment now, approval later: the payment details are sent, but no credential.
            app.draft.ops.PaymentState.PAY_NOW_APPROVE_LATER -> clientProvider.getApolloClient()
                .mutate(
                    DraftOrderCompletePayNowApproveLaterMutation(
                        draftOrderCompletePayNowApproveLaterInput = DraftOrderPayNowApproveLaterInput(
                            orderId = draftOrder.order!!.id,
                            vetId = draftOrder.zenteLor!!.vet.id,
                            paymentInfo = draftOrder.payment!!.toRxPayment()
                        )
                    )
                )
                .rx()
                .singleOrError()
                .map(ResponseDrugDetailMapper)
                .onErrorReturn(PayNowApproveLaterErrorMapper)
                .toObservable()
           // Approval now, payment later: the credential is sent, but no payment details.
           app.draft.ops.PaymentState.PAY_LATER_APPROVE_NOW -> clientProvider.getApolloClient()
                .mutate(
                    DraftOrderCompletePayLaterApproveNowMutation(
                        draftOrderCompletePayLaterApproveNowInput = DraftOrderPayLaterApproveNowInput(
                            orderId = draftOrder.order!!.id,
                            vetId = draftOrder.zenteLor!!.vet.id,
                            approval = VetCredentialInput(
                                pin = draftOrder.pin.toInput(),
                                accessType = 1
                            )
                        )
                    )
                )
                .rx()
                .singleOrError()
                .map(ResponseFormulaMapper)
                .onErrorReturn(PayLaterApproveNowErrorMapper)
                .toObservable()
            // Both steps are deferred, so only the order id and the vet id go out.
            app.draft.ops.PaymentState.PAY_LATER_APPROVE_LATER -> clientProvider.getApolloClient()
                .mutate(
                    DraftOrderCompletePayLaterApproveLaterMutation(
                        draftOrderCompletePayLaterApproveLaterInput = DraftOrderPayLaterApproveLaterInput(
                            orderId = draftOrder.order!!.id,
                            vetId = draftOrder.zenteLor!!.vet.id
                        )
                    )
                )
                .rx()
                .singleOrError()
                .map(PayLaterApproveLaterMapper)
                .onErrorReturn(PayLaterApproveLaterErrorMapper)
                .toObservable()
            else -> Observable.just(Result.Failure(Exception("Bad data, cannot create order"), emptyList()))
        }
    }

    // Updates a draft order's header fields. poison is sent as the billing address, and address as
    // the shipping cost after toBigDecimal; text that is not a number throws NumberFormatException
    // before the request. source becomes the customer note, and expirationDateTime becomes
    // customerReference through toCountInput.
    override fun updateOrderLine(orderId: String, ndc: AddressData?, poison: String?, address: String?, source: String?, expirationDateTime: ToggleCount?): Observable<Result<String>> {
        return clientProvider.getApolloClient()
            .mutate(
                UpdateDraftOrderMutation(
                    id = orderId,
                    input = DraftOrderInput(
                        shippingAddress = ndc?.toAddressInput().toInput(),
                        billingAddress = poison.toInput(),
                        shippingCost = address?.toBigDecimal()?.toInput() ?: Input.absent(),
                        customerNote = source.toInput(),
                        customerReference = expirationDateTime?.toCountInput().toInput()
                    )
                )
            )
            .rx()
            .singleOrError()
            .map(UpdateDraftOrderMapper)
            .onErrorReturn(UpdateDraftOrderErrorMapper)
            .toObservable()

    }

    // Approves one prescription for the approver identified by approverId and approverPin. etag
    // and rxId are passed through unchanged, and ResponseErrorResultMapper produces the i_2
    // result.
    override fun fetchMatchesByStatus(
        approverId: String,
        approverPin: String,
        etag: String,
        rxId: String,
    ): Observable<Result<i_2>> {
        return clientProvider.getApolloClient().mutate(
            ApprovePrescriptionMutation(
                etag = etag,
                rxId = rxId,
                vetInput = VetInput(
                    id = approverId,
                    pin = approverPin,
                )
            )
        )
            .rx()
            .singleOrError()
            .map(ResponseErrorResultMapper)
            .onErrorReturn(ThrowableToErrorResultMapper)
            .toObservable()
    }

    // Edits a prescription. Every argument may be null and is then sent through toInput as an
    // explicit null. doNotSubstitute is sent as canRefill. A null reasonList sends null
    // compoundingReasons; otherwise each reason goes through toCompoundingReason, where an
    // unlisted ordinal becomes UNKNOWN__ instead of throwing.
    override fun updateRecord(
        rxId: String,
        quantity: Int?,
        instructions: String?,
        refills: Int?,
        doNotSubstitute: Boolean?,
        patientNotes: String?,
        expirationDate: Date?,
        reasonList: List<ProductReplacementReason>?,
        other: String?,
    ): Observable<Result<PrescriptionDetailsData>> {
        return clientProvider.getApolloClient()
            .mutate(
                UpdatePrescriptionMutation(
                    id = rxId,
                    input = PrescriptionUpdateInput(
                        quantity = quantity.toInput(),
                        usageInstructions = instructions.toInput(),
                        refills = refills.toInput(),
                        canRefill = doNotSubstitute.toInput(),
                        patientNotes = patientNotes.toInput(),
                        expirationDate = expirationDate.toInput(),
                        compoundingReasons = reasonList
                            ?.map { it.toCompoundingReason() }
                            .toInput(),
                        compoundingReasonNote = Input.optional(other)
                    )
                )
            )
            .rx()
            .singleOrError()
            .map(AppointmentSummaryMapper)
            .onErrorReturn(UpdatePrescriptionErrorMapper)
            .toObservable()

    }

    // Edits one draft order line, with every value nullable and sent through toInput. ndc supplies
    // the quantity, refills the daysSupplied, poison the canRefill flag, address the partNumber
    // and source the variantId.
    override fun updateProfileLine(orderLineId: String, ndc: Int?, instructions: String?, refills: Int?, poison: Boolean?, patientNotes: String?, expirationDate: Date?, address: String?, source: String?): Observable<Result<DraftOrderLineData>> {
        return clientProvider.getApolloClient()
            .mutate(
                UpdateDraftOrderLineMutation(
                    id = orderLineId,
                    input = DraftOrderLineUpdateInput(
                        quantity = ndc.toInput(),
                        usageInstructions = instructions.toInput(),
                        daysSupplied = refills.toInput(),
                        canRefill = poison.toInput(),
                        patientNotes = patientNotes.toInput(),
                        expirationDate = expirationDate.toInput(),
                        partNumber = address.toInput(),
                        variantId = source.toInput()
                    )
                )
            )
            .rx()
            .singleOrError()
            .map(UpdateDraftOrderLineMapper)
            .onErrorReturn(UpdateDraftOrderLineErrorMapper)
            .toObservable()

    }

}

// The domain enums below are mapped by their declaration order.
private fun ApprovalStatus.toRxApprovalStatus(): ApprovalRequestStatus = when (ordinal) {
    // Ordinals 0 to 3 map in order to APPROVED, PENDING, DENIED and the catch-all. A fifth
    // ApprovalStatus constant would throw NoWhenBranchMatchedException while searchItems builds
    // its filter.
    0 -> ApprovalRequestStatus.APPROVED
    1 -> ApprovalRequestStatus.PENDING
    2 -> ApprovalRequestStatus.DENIED
    3 -> ApprovalRequestStatus.UNKNOWN__
    else -> throw NoWhenBranchMatchedException()
}

private fun OrderStatus.toOrderStatusFilter(): OrderStatusFilter = when (ordinal) {
    // Example: the third OrderStatus constant (ordinal 2) filters for PENDING_PAYMENT. A ninth
    // constant would throw in uploadFile before the query is sent.
    0 -> OrderStatusFilter.DRAFT
    1 -> OrderStatusFilter.PENDING_REQUESTS
    2 -> OrderStatusFilter.PENDING_PAYMENT
    3 -> OrderStatusFilter.ORDER_PLACED
    4 -> OrderStatusFilter.SHIPPED
    5 -> OrderStatusFilter.PAYMENT_DECLINED
    6 -> OrderStatusFilter.CANCELED
    7 -> OrderStatusFilter.UNKNOWN
    else -> throw NoWhenBranchMatchedException()
}

private fun ProductReplacementReason.toCompoundingReason(): CompoundingReason = when (ordinal) {
    // Unlike the two mappings above, an ordinal beyond 6 falls back to UNKNOWN__ instead of
    // throwing. That holds both when prescriptions are created and in updateRecord.
    0 -> CompoundingReason.ALLERGY_OR_INTOLERANCE_SUSPECTED
    1 -> CompoundingReason.APPROVED_PRODUCT_SHORTAGE
    2 -> CompoundingReason.DOSAGE_FORM
    3 -> CompoundingReason.FLAVOR
    4 -> CompoundingReason.NO_APPROVED_PRODUCT
    5 -> CompoundingReason.OTHER
    6 -> CompoundingReason.STRENGTH
    else -> CompoundingReason.UNKNOWN__
}

// New draft order lines start empty; the line data only decides how many are created.
private fun OrderLineCreateData.toOrderLineCreateInput(): OrderLineCreateInput = OrderLineCreateInput(
    quantity = 0,
    usageInstructions = null.toInput(),
    daysSupplied = 0.toInput(),
    canRefill = false.toInput(),
    patientNotes = null.toInput(),
    expirationDate = null.toInput(),
    variantId = null.toInput(),
    patientId = null,
    partNumber = null.toInput()
)

/**
 * The card details and the billing address of a draft's payment, as the completion mutations send
 * them.
 */
internal fun PaymentInformation.toRxPayment(): PaymentInput = ModelMappers.toRxCustomer(this)

/**
 * Compounding reasons go out one by one through toCompoundingReason; absent optional fields are
 * sent as null.
 */
internal fun PrescriptionCreateData.toPrescriptionInput(): PrescriptionInput = PrescriptionInput(
    client = clientId,
    pet = petId,
    quantity = quantity,
    expirationDate = Input.optional(expirationDate),
    refills = Input.optional(refills),
    unlimitedRefills = Input.optional(unlimitedRefills),
    sku = sku,
    usageInstructions = Input.optional(usageInstructions),
    notesToPharmacist = Input.optional(notesToPharmacist),
    compoundingReasons = Input.optional(compoundReasons?.map { it.toCompoundingReason() }),
    compoundingReasonComment = Input.optional(brivaDorOtherText)
)

/**
 * The recurring-delivery choice: on or off, and every how many weeks.
 */
internal fun ToggleCount.toCountInput(): DraftOrderMiveliaInput = DraftOrderMiveliaInput(
    isMivelia = enabled,
    frequency = Input.optional(count)
)

/**
 * The vet a draft order is completed for. The completion mutations need one, so a draft without a
 * chosen vet throws NullPointerException before any request is made.
 */
private val VetSummary?.id: String get() = this!!.id
