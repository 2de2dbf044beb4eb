/*
 * Runs the client details screen as a presenter over events typed Any. intents() derives events
 * from the draft-order and practice streams. effectTransformer() turns user events, mostly paired
 * with the current state from stateSubject, into account fetches and order steps.
 * ClientDetailsReducer folds every resulting event into ClientDetailsState. fetchDraftOrders() is
 * subscribed four times and getPractice() twice, each with its own filter or mapper from the
 * nested objects below.
 */
package app.clientdetails

import account.AccountRepository
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import errors.ErrorEvent
import app.order.state.CancelOrderState
import app.order.state.OrderResult
import app.order.state.PlaceOrderState
import orderstate.SaveDraftState
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.practice.model.Practice
import presenter.Presenter
import app.state.UserEvent
import app.user.PimErrorKind

class ClientDetailsViewModel(
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade,
    private val practiceManager: PracticeUseCase
) :
    Presenter<Any, ClientDetailsState>() {

    init {
        bind()
    }

    /**
     * ClientIdPresentFilter is paired with ClientIdMapper, ClientIdDiffersFilter with
     * DeleteOrderIdMapper, and NonEmptyDraftFilter with PimControlledMapper. The other three
     * chains use mappers only.
     */
    override fun intents(): ei.e<Any> {

        return ei.e.B(
            orderManager.fetchDraftOrders()
                .n()
                .x(DraftOrderChangedMapper),


            orderManager.fetchDraftOrders()
                .q(ClientIdPresentFilter)
                .x(ClientIdMapper),

            orderManager.fetchDraftOrders()
                .n()
                .x(OrderIdMapper),

            orderManager.fetchDraftOrders()
                .q(ClientIdDiffersFilter)
                .x(DeleteOrderIdMapper),

            practiceManager.getPractice()
                .x(DraftOrderSnapshotMapper)
                .n()
                .x(OfferMiveliaMapper),

            practiceManager.getPractice()
                .q(NonEmptyDraftFilter)
                .x(PimControlledMapper)
        )
    }

    /**
     * The reducer only ever copies this default state with a few fields changed.
     */
    override fun initialState(): ClientDetailsState = ClientDetailsState()
    override fun reducer(): hi.b_2<ClientDetailsState, Any, ClientDetailsState> = ClientDetailsReducer
    override fun effectTransformer(): ei.i_2<Any, Any> {
        // Each chain starts from shared with one ClientDetailsEvent class. The first chain pairs
        // ClientIdChangedEvent with the state through ClientPairCombiner and checks it with
        // ReviewState. ClientFromEventMapper then feeds userManager.fetchAccount.
        return ei.i_2 { events ->
            events.E { shared ->

                val onClientId = shared.D(ClientDetailsEvent.ClientIdChangedEvent::class.java)
                    .M(stateSubject, ClientPairCombiner)
                    .q(ReviewState)
                    .x(ClientFromEventMapper)
                    .f(userManager.fetchAccount)


                // A dismiss click, sent by DismissDialogClickListener, calls
                // userManager.fetchAccount with what ClientIdPairMapper builds from the click and
                // the current state.
                val onClickCardIn = shared.D(ClientDetailsEvent.DismissClickedEvent::class.java)
                    .M(stateSubject, ClientIdPairMapper)
                    .f(userManager.fetchAccount)

                // Takes the same route as the dismiss chain, but through its own selector and
                // mapper. Only this chain passes the fetch result through ActionNormalizer.
                val onReloadRequested = shared.D(ClientDetailsEvent.ReloadRequestedEvent::class.java)
                    .M(stateSubject, ClientIdSelector)
                    .x(StringToActionMapper)
                    .f(userManager.fetchAccount)
                    .x(ActionNormalizer)


                // Runs on ScreenShownEvent, not RefreshRequestedEvent. No chain here handles
                // RefreshRequestedEvent, and the reducer ignores it.
                val refreshRequested = shared.D(ClientDetailsEvent.ScreenShownEvent::class.java)
                    .M(stateSubject, ClientIdFromStateSelector)
                    .x(MessageToActionMapper)
                    .f(userManager.fetchAccount)


                // Three chains react to the same SaveAndContinueClickedEvent. This one calls
                // orderManager.petStep, the next scheduleStep, and the third ends in TrueMapper.
                // SaveAndContinueReducer returns the state unchanged, so DraftOrderFilter and
                // DraftOrderMapper work on state, not on the click. The click's saveAsDraft
                // reaches state only through the reducer's SaveAndContinueClickedEvent case.
                val saveAndContinue = shared.D(ClientDetailsEvent.SaveAndContinueClickedEvent::class.java)
                    .M(stateSubject, SaveAndContinueReducer)
                    .q(DraftOrderFilter)
                    .x(DraftOrderMapper)
                    .f(orderManager.petStep)

                // Calls orderManager.scheduleStep only for states ShippingAddressChangedFilter
                // accepts. The reducer sets updatedShippingAddress from AddressChangedEvent.
                val orderReview = shared.D(ClientDetailsEvent.SaveAndContinueClickedEvent::class.java)
                    .M(stateSubject, LatestStateSelector)
                    .q(ShippingAddressChangedFilter)
                    .x(OrderDetailsMapper)
                    .f(orderManager.scheduleStep)


                // This chain calls no manager. It emits TrueMapper's value for whatever
                // SubmitOrderCombiner yields and IsTrueFilter accepts.
                val submitOrder = shared.D(ClientDetailsEvent.SaveAndContinueClickedEvent::class.java)
                    .M(stateSubject, SubmitOrderCombiner)
                    .q(IsTrueFilter)
                    .x(TrueMapper)

                // Uses only the event, never the state: DraftOrderLoadedMapper's output goes to
                // orderManager.itemStep.
                val cancelDraftOrder = shared.D(ClientDetailsEvent.CancelDraftOrderEvent::class.java)
                    .x(DraftOrderLoadedMapper)
                    .f(orderManager.itemStep)



                ei.e.B(
                    // the incoming events are passed on to the reducer as well
                    shared,
                    onClientId,
                    onClickCardIn,
                    onReloadRequested,
                    refreshRequested,
                    saveAndContinue,
                    orderReview,
                    submitOrder,
                    cancelDraftOrder
                )
            }
        }
    }

    object DraftOrderChangedMapper :
        hi.f_2<OrderResult.StreamDraftOrderSuccess, ClientDetailsEvent> {
        override fun c(s: OrderResult.StreamDraftOrderSuccess) =
            ClientDetailsEvent.DraftOrderChangedEvent(s.draftOrder)
    }

    object ClientIdPresentFilter : hi.g_2<OrderResult.StreamDraftOrderSuccess> {
        override fun b(t: OrderResult.StreamDraftOrderSuccess) = t.draftOrder.clientId != null
    }

    object ClientIdMapper : hi.f_2<OrderResult.StreamDraftOrderSuccess, ClientDetailsEvent> {
        override fun c(s: OrderResult.StreamDraftOrderSuccess): ClientDetailsEvent {
            // The !! holds only for drafts ClientIdPresentFilter accepts, that is, those whose
            // clientId is non-null.
            return ClientDetailsEvent.ClientIdChangedEvent(s.draftOrder.clientId!!)
        }
    }

    object OrderIdMapper : hi.f_2<OrderResult.StreamDraftOrderSuccess, ClientDetailsEvent> {
        override fun c(s: OrderResult.StreamDraftOrderSuccess): ClientDetailsEvent {
            // let is called without ?., so a draft with no order still yields
            // OrderIdChangedEvent(null), and the reducer then clears orderId.
            return s.draftOrder.order?.id.let { ClientDetailsEvent.OrderIdChangedEvent(it) }
        }
    }

    object ClientIdDiffersFilter : hi.g_2<OrderResult.StreamDraftOrderSuccess> {
        /**
         * True whenever the two ids differ. That includes a draft with client "c1" and no order,
         * whose user id is null. It is false when both ids are null.
         */
        override fun b(t: OrderResult.StreamDraftOrderSuccess) =
            t.draftOrder.clientId != t.draftOrder.order?.user?.id
    }

    object DeleteOrderIdMapper : hi.f_2<OrderResult.StreamDraftOrderSuccess, ClientDetailsEvent> {
        override fun c(s: OrderResult.StreamDraftOrderSuccess): ClientDetailsEvent {
            // Uses the same null-passing let as OrderIdMapper: with no order it emits
            // DeleteOrderIdEvent(null).
            return s.draftOrder.order?.id.let { ClientDetailsEvent.DeleteOrderIdEvent(it) }
        }
    }

    /**
     * Reads the practice, not a draft, reducing it to isMiveLiaAvailable() for OfferMiveliaMapper.
     */
    object DraftOrderSnapshotMapper : hi.f_2<Practice, Boolean> {
        override fun c(s: Practice) = s.isMiveLiaAvailable()
    }

    object OfferMiveliaMapper : hi.f_2<Boolean, ClientDetailsEvent> {
        override fun c(s: Boolean) = ClientDetailsEvent.OfferMiveliaChangedEvent(s)
    }

    object NonEmptyDraftFilter : hi.g_2<Practice> {
        /**
         * An EMPTY practice yields no PimControlledChangedEvent, so pimControlled keeps its last
         * value.
         */
        override fun b(t: Practice) = t != Practice.EMPTY
    }

    object PimControlledMapper : hi.f_2<Practice, ClientDetailsEvent> {
        /**
         * A practice with no settings, or a null flag, counts as not PIM-controlled.
         */
        override fun c(s: Practice) =
            ClientDetailsEvent.PimControlledChangedEvent(s.settings?.pimControlled ?: false)
    }

    /**
     * Each case returns a copy of lastState with a few fields changed.
     */
    object ClientDetailsReducer :
        hi.b_2<ClientDetailsState, Any, ClientDetailsState> {
        /**
         * Dispatches on the event's runtime class. Anything unmatched, such as
         * ConfirmClickedEvent, ScreenShownEvent or CancelDraftOrderEvent, leaves the state as it
         * is. Save, cancel and place-order errors fall back to an empty message when the error has
         * none, so error is still set. UserEvent.Error stores the message as given.
         * AddressChangedEvent with a null address clears updatedShippingAddress.
         */
        override fun a(lastState: ClientDetailsState, inputEvent: Any): ClientDetailsState =
            when (inputEvent) {
                is ClientDetailsEvent.OfferMiveliaChangedEvent -> lastState.copy(offerMivelia = inputEvent.offerMivelia)
                is UserEvent.Loading -> lastState.copy(inProgress = true, error = null)
                is UserEvent.Empty -> lastState.copy(isRefreshing = true, error = null)
                is UserEvent.FetchUserSuccess -> {
                    // Only a PIM exception of kind OTHER whose message contains "Multiple Records
                    // were found" becomes the error. Any other PIM exception, or none, clears the
                    // error. Both branches store the user and end loading and refreshing.
                    val pimException = inputEvent.user.pimExceptions?.firstOrNull {
                        it.kind == PimErrorKind.OTHER &&
                                it.message?.contains("Multiple Records were found") == true
                    }
                    if (pimException != null) {
                        lastState.copy(
                            isRefreshing = false,
                            inProgress = false,
                            userDetails = inputEvent.user,
                            error = pimException.message
                        )
                    } else {
                        lastState.copy(
                            isRefreshing = false,
                            inProgress = false,
                            userDetails = inputEvent.user,
                            error = null
                        )
                    }
                }
                is UserEvent.Error -> lastState.copy(
                    isRefreshing = false,
                    inProgress = false,
                    error = inputEvent.error.message
                )
                is SaveDraftState.Loading -> lastState.copy(saveInProgress = true)
                is SaveDraftState.Success -> lastState.copy(
                    orderId = inputEvent.orderId,
                    saveInProgress = false,
                    advance = true
                )
                is SaveDraftState.Error -> lastState.copy(
                    saveInProgress = false,
                    error = inputEvent.error.message ?: ""
                )
                is CancelOrderState.Idle -> lastState.copy(saveInProgress = true)
                is CancelOrderState.Success -> lastState.copy(
                    orderId = inputEvent.orderId,
                    saveInProgress = false,
                    advance = true
                )
                is CancelOrderState.Error -> lastState.copy(
                    saveInProgress = false,
                    error = inputEvent.error.message ?: ""
                )
                is PlaceOrderState.Idle -> lastState.copy(saveInProgress = true)
                is PlaceOrderState.Success -> lastState.copy(
                    saveInProgress = false,
                    cancelDraftOrderSuccess = true
                )
                is PlaceOrderState.Error -> lastState.copy(
                    saveInProgress = false,
                    error = inputEvent.error.message ?: "",
                    cancelDraftOrderSuccess = false
                )
                is ClientDetailsEvent.DraftOrderChangedEvent -> lastState.copy(draftOrder = inputEvent.draftOrder)
                is ClientDetailsEvent.ClientIdChangedEvent -> lastState.copy(clientId = inputEvent.clientId)
                is ClientDetailsEvent.OrderIdChangedEvent -> lastState.copy(orderId = inputEvent.orderId)
                is ClientDetailsEvent.AddressChangedEvent -> lastState.copy(
                    updatedShippingAddress = inputEvent.address?.let { clientAddress ->
                        ClientAddress.toShippingAddress(
                            clientAddress
                        )
                    }
                )
                is ClientDetailsEvent.SaveAndContinueClickedEvent -> lastState.copy(
                    saveAsDraft = inputEvent.saveAsDraft
                )
                is ClientDetailsEvent.DeleteOrderIdEvent -> lastState.copy(deleteDraftOrderId = inputEvent.deleteOrderId)
                is ClientDetailsEvent.SetAdvanceEvent -> lastState.copy(advance = inputEvent.advance)
                is ClientDetailsEvent.PimControlledChangedEvent -> lastState.copy(
                    pimControlled = inputEvent.pimControlled
                )
                is ErrorEvent.ErrorConsumed -> lastState.copy(error = null)
                else -> lastState
            }

    }
}
