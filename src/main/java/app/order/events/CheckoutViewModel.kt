/*
 * Runs the pet-selection step of checkout as a presenter over SelectPetViewModel. intents builds
 * its event sources from the draft-order stream, the practice, the client's user record and the
 * current user, and the small objects below turn each result into an OrderEvent. effectTransformer
 * answers four OrderEvent types with account or order actions, built from values the helpers read
 * out of the state, such as clientId, orderId and the pet list. CheckoutReducer folds every event
 * and result into a new copy of that state.
 */
package app.order.events

import account.AccountRepository
import app.base.Event
import app.order.state.OrderResult
import app.order.state.PlaceOrderState
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.practice.model.Practice
import app.user.UserDetails
import app.state.UserEvent as UserResult
import presenter.Presenter
import user.CurrentUser

/**
 * clientFulName is used only to seed initialState. clientId is also the user fetched in intents,
 * and clientEmail is the address passed to checkEmail.
 */
class CheckoutViewModel(
    private val orderId: String,
    private val clientId: String,
    private val clientEmail:String,
    private val clientFulName:String,
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade,
    private val practiceManager: PracticeUseCase
) : Presenter<Any, SelectPetViewModel>() {

    /** The pet step's presenter as the screen builds it, from the order's parameters. */
    constructor(params: DraftOrderParams, userManager: AccountRepository, orderManager: OrderFacade, practiceManager: PracticeUseCase) :
        this(params.orderId, params.secondId.orEmpty(), params.thirdId.orEmpty(), params.fourthId.orEmpty(), userManager, orderManager, practiceManager)


    init {
        // bind runs from init, after the constructor properties above are assigned, so overridden
        // methods reached during it can already use them.
        bind()
    }

    /**
     * Four sources start from fetchDraftOrders. Three of them pair a check object with an
     * extractor whose !! assertions rely on that check having held. The fourth wraps every draft
     * order as DraftOrderChangedEvent. The practice becomes OfferMiveliaChangedEvent through
     * GetDataValue and WrapBoolean, and the current user becomes CurrentUserChangedEvent.
     */
    override fun intents() =
        ei.e.B<Any>(
            orderManager.fetchDraftOrders()
                .q(HasValueFilter)
                .x(WrapString),
            orderManager.fetchDraftOrders()
                .q(HasLinesFilter)
                .x(ExtractLines),
            orderManager.fetchDraftOrders()
                .q(HasSelectedFilter)
                .x(ExtractSelected),
            orderManager.fetchDraftOrders()
                .x(WrapDataAction),
            practiceManager.getPractice()
                .x(GetDataValue)
                .n()
                .x(WrapBoolean),
            userManager.fetchById(clientId)
                .q(FetchUserSuccessFilter)
                .x(FetchUserSuccessExtractor)
                .K( object : hi.f_2<UserDetails, ei.e<out Any>> {
                    // Either linked field being set counts as linked. The CloseEvent then clears
                    // customerIdInProgress and requiresEmailConnect in CheckoutReducer.
                    override fun c(user: UserDetails): ei.e<out Any> {

                        // Without a linked account, look one up by the client's e-mail
                        return if(user.linkedEmail == null && user.linkedCustomerId == null) {

                            // Example: a user with linkedEmail set and linkedCustomerId null gets
                            // CloseEvent; checkEmail is called only when both are null.
                            userManager.checkEmail(
                                email = clientEmail
                            )

                        } else
                            ei.e.w(

                                OrderEvent.CloseEvent
                            )

                    }
                }),
            userManager.getCurrentUser()
                .x(WrapFetchResult)
        )

    /**
     * Only these four values come from the constructor; selection, flags, errors and the pet list
     * start at SelectPetViewModel's own values and are filled in by the reducer.
     */
    override fun initialState(): SelectPetViewModel = SelectPetViewModel(
        orderId = orderId,
        clientId = clientId,
        clientEmail = clientEmail,
        clientFulName = clientFulName
    )

    override fun reducer(): hi.b_2<SelectPetViewModel, Any, SelectPetViewModel> = CheckoutReducer

    /**
     * IdleEvent leads to fetchAccount for the state's clientId. ClientIdChangedEvent is paired
     * with the state, checked by IsDifferentOrderFilter and leads to fetchAccount for the event's
     * clientId. ResetEvent leads to chargeStep with the pet FindSelectedLine picks. NoneEvent
     * leads to itemStep with a CancelDraftOrderAction for the state's orderId.
     */
    override fun effectTransformer()
            : ei.i_2<Any, Any> {
        return object : ei.i_2<Any, Any> {
            override fun a(
                upstream: ei.e<Any>
            ): ek.a_2<Any> {
                return upstream
                    .E(object : hi.f_2<ei.e<Any>, ek.a_2<Any>> {
                        override fun c(events: ei.e<Any>)
                                : ek.a_2<Any> {
                            // ResetEvent is paired with a state stream checked by
                            // HasSelectedLineFilter, because FindSelectedLine asserts with !! that
                            // petsDetails and a selected pet exist.
                            return ei.e.B(
                                events,
                                events
                                    .D(OrderEvent.IdleEvent::class.java)
                                    .M(stateSubject, GetViewState)
                                    .x(WrapSearchText)
                                    .f(userManager.fetchAccount),
                                events
                                    .D(OrderEvent.ClientIdChangedEvent::class.java)
                                    .M(stateSubject, PairWithState)
                                    .q(IsDifferentOrderFilter)
                                    .x(ExtractSkuId)
                                    .f(userManager.fetchAccount),
                                events
                                    .D(OrderEvent.ResetEvent::class.java)
                                    .M(stateSubject.q(HasSelectedLineFilter),
                                        FindSelectedLine)
                                    .f(orderManager.chargeStep),
                                events
                                    .D(OrderEvent.NoneEvent::class.java)
                                    .M(stateSubject, GetOrderIdState)
                                    .x(WrapQuery)
                                    .f(orderManager.itemStep)
                            )
                        }
                    })
            }
        }
    }

    object FetchUserSuccessFilter : hi.g_2<UserResult> {
        override fun b(event: UserResult): Boolean = event is UserResult.FetchUserSuccess
    }

    /**
     * The cast assumes FetchUserSuccessFilter accepted the event first; any other UserResult would
     * throw ClassCastException.
     */
    object FetchUserSuccessExtractor : hi.f_2<UserResult, UserDetails> {
        override fun c(event: UserResult): UserDetails =
            (event as UserResult.FetchUserSuccess).user
    }

    /**
     * The reducer stores the wrapped CurrentUser as currentUser and changes nothing else.
     */
    object WrapFetchResult : hi.f_2<CurrentUser, OrderEvent> {
        override fun c(user: CurrentUser): OrderEvent =
            OrderEvent.CurrentUserChangedEvent(user = user)
    }


    /**
     * Every draft-order helper here casts to StreamDraftOrderSuccess, so the draft-order stream is
     * expected to deliver only that result; another OrderResult would throw ClassCastException.
     */
    object HasValueFilter : hi.g_2<OrderResult> {
        override fun b(result: OrderResult): Boolean =
            (result as OrderResult.StreamDraftOrderSuccess).draftOrder.clientId != null
    }

    /**
     * The !! relies on HasValueFilter having checked clientId; a null clientId would throw
     * NullPointerException here.
     */
    object WrapString : hi.f_2<OrderResult, OrderEvent> {
        override fun c(result: OrderResult): OrderEvent =
            OrderEvent.ClientIdChangedEvent(clientId = (result as OrderResult.StreamDraftOrderSuccess).draftOrder.clientId!!)
    }

    /**
     * In intents no check object comes before it, so every draft-order result is wrapped whole,
     * whatever its client id, lines or pet.
     */
    object WrapDataAction : hi.f_2<OrderResult, OrderEvent> {
        override fun c(result: OrderResult): OrderEvent =
            OrderEvent.DraftOrderChangedEvent(
                (result as OrderResult.StreamDraftOrderSuccess).draftOrder
            )
    }

    object HasLinesFilter : hi.g_2<OrderResult> {
        override fun b(result: OrderResult): Boolean =
            (result as OrderResult.StreamDraftOrderSuccess).draftOrder.lines != null

    }

    /**
     * lines!! follows the same pairing, with HasLinesFilter; an empty list still passes that null
     * check and is stored as prescriptions.
     */
    object ExtractLines : hi.f_2<OrderResult, OrderEvent> {
        override fun c(result: OrderResult): OrderEvent =
            OrderEvent.PrescriptionsChangedEvent(
                prescriptions = (result as OrderResult.StreamDraftOrderSuccess).draftOrder.lines!!
            )
    }


    /**
     * Reduces a Practice to the one flag the reducer stores as offerMivelia.
     */
    object GetDataValue : hi.f_2<Practice, Boolean> {
        override fun c(practice: Practice): Boolean =
            practice.isMiveLiaAvailable()
    }

    object WrapBoolean : hi.f_2<Boolean, OrderEvent> {
        override fun c(x: Boolean): OrderEvent = OrderEvent.OfferMiveliaChangedEvent(offerMivelia = x)
    }

    object HasSelectedFilter: hi.g_2<OrderResult> {

        /**
         * The ?. chain makes the check false when petDetails, petSummary or id is null.
         */
        override fun b(result: OrderResult): Boolean =
            (result as OrderResult.StreamDraftOrderSuccess).draftOrder.petDetails?.petSummary?.id != null
    }

    object ExtractSelected : hi.f_2<OrderResult, OrderEvent> {
        /**
         * petDetails!! and id!! rely on HasSelectedFilter having passed; petSummary is read here
         * without ?..
         */
        override fun c(result: OrderResult): OrderEvent = OrderEvent.SelectedPetChangedEvent(
            selectedPetId = (result as OrderResult.StreamDraftOrderSuccess).draftOrder.petDetails!!.petSummary.id!!
        )
    }

    /**
     * Each in-progress flag has its own events. fetchInProgress goes true on Loading and false on
     * Error, FetchUserSuccess or ClientIdChangedEvent. setPetInProgress follows OrderResult.Idle
     * and the DraftOrderSetPet results. cancelInProgress follows the PlaceOrderState cases.
     * customerIdInProgress goes true on Refreshing and false on the GetCustomerId results and
     * CloseEvent.
     */
    object CheckoutReducer :
        hi.b_2<SelectPetViewModel, Any, SelectPetViewModel> {

        /**
         * Each branch copies the state and changes only the fields it names; any other event falls
         * to else and returns the same state instance.
         */
        override fun a(
            state: SelectPetViewModel,
            event: Any
        ): SelectPetViewModel =
            when (event) {
                is OrderEvent.OfferMiveliaChangedEvent -> {
                    state.copy(
                        offerMivelia = event.offerMivelia
                    )
                }
                is UserResult.Loading -> {
                    state.copy(
                        fetchInProgress = true
                    )
                }
                is UserResult.Refreshing ->
                    state.copy(
                        customerIdInProgress = true
                    )
                is UserResult.Error -> {
                    // Only fetchInProgress is cleared; the other in-progress flags keep their
                    // values, and error stays set until an Event.EmptyEvent clears it.
                    state.copy(
                        fetchInProgress = false,
                        error = event.error
                    )
                }
                is UserResult.FetchUserSuccess ->
                    state.copy(petsDetails =
                    event.user.petsDetails?.filter { pet ->
                        pet.petSummary.active == true
                    }?.map {
                        // Pets whose active is not true are dropped, and each kept pet is marked
                        // by comparing its id with selectedPetId. For example, pets 1 (active) and
                        // 2 (inactive) with selectedPetId 1 give a one-pet list with pet 1 marked.
                        // SelectedPetChangedEvent only sets the id, so its mark reaches the list
                        // here.
                        it.copy(petSummary = it.petSummary.copy(isSelected = it.petSummary.id == state.selectedPetId))
                    },
                    fetchInProgress = false)

                is OrderEvent.ClientIdChangedEvent -> state.copy(
                    fetchInProgress = false,
                    clientId = event.clientId
                )
                is OrderEvent.PetSelectedEvent -> {
                    // If petsDetails is null, details stays null, yet selectedPetId is still set
                    // and is applied by the next FetchUserSuccess.
                    val details = state.petsDetails?.map {
                        it.copy(petSummary = it.petSummary.copy(
                            isSelected = (it.petSummary.id == event.petId))) }
                    state.copy(
                        petsDetails =
                        details,
                        selectedPetId = event.petId
                    )
                }
                is OrderEvent.SelectedPetChangedEvent -> state.copy(

                    selectedPetId = event.selectedPetId
                )
                is Event.EmptyEvent -> state.copy(

                    error = null
                )
                is OrderResult.Idle -> {
                    // The pet is being set; advance turns true on its success.
                    state.copy(
                        setPetInProgress = true,
                        advance = false
                    )
                }
                is OrderResult.DraftOrderSetPetSuccess -> state.copy(
                    setPetInProgress = false,
                    advance = true
                )
                is OrderResult.DraftOrderSetPetError -> state.copy(
                    setPetInProgress = false,
                    error = event.error
                )
                is PlaceOrderState.Idle -> state.copy(

                    cancelInProgress = true
                )
                is PlaceOrderState.Success -> state.copy(

                    cancelDraftOrderSuccess = true,
                    cancelInProgress = false
                )
                is PlaceOrderState.Error -> state.copy(

                    error = event.error,
                    cancelDraftOrderSuccess = false,
                    cancelInProgress = false
                )
                is OrderEvent.PrescriptionsChangedEvent ->
                    state.copy(
                        prescriptions = event.prescriptions
                    )
                is OrderEvent.DraftOrderChangedEvent ->
                    state.copy(
                        draftOrder = event.order
                    )
                is UserResult.GetCustomerIdSuccess -> {
                    // matchingAccount is true only for a non-null id. The success-card fields are
                    // cleared, so only one of the two outcomes shows at a time.
                    state.copy(customerIdInProgress = false,
                    successCardEmail = null,
                    successCardType = null,
                    matchingAccount = event.id != null,
                    requiresEmailConnect = true)

                }
                is UserResult.GetCustomerIdError -> {
                    // requiresEmailConnect is left as it was.
                    state.copy(error = event.throwable,
                    customerIdInProgress = false)
                }
                is OrderEvent.SuccessCardChangedEvent -> {
                    // This mirrors GetCustomerIdSuccess: the card fields are set, while
                    // matchingAccount is reset to null and requiresEmailConnect to false.
                    state.copy(
                        successCardEmail = event.email,
                        successCardType = event.type,
                        matchingAccount = null,
                        requiresEmailConnect = false
                    )
                }
                is OrderEvent.CloseEvent -> {
                    // matchingAccount and the success-card fields are left as they were.
                    state.copy(
                        customerIdInProgress = false,
                        requiresEmailConnect = false
                    )
                }
                is OrderEvent.CurrentUserChangedEvent -> {
                    state.copy(
                        currentUser = event.user
                    )
                }
                else -> state
            }
    }

}
