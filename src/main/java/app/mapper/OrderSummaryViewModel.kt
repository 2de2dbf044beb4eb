/*
 * Runs the order summary screen as a loop. Draft prescriptions from the order facade become
 * events. The effect branches turn events into user and price loads, and `OrderSummaryReducer`
 * folds every event into `OrderSummaryState`. Branches read the current state through
 * `stateSubject` with `withLatestFrom`. A fetched user is turned into a checkout quote by
 * `loadOrderSummary`. A draft prescription must reach the state before the refresh and reset
 * branches pass their filters, and a user must be present before a price can be calculated.
 */
package app.mapper

import app.order.sync.OrderFacade
import app.state.UserEvent
import app.order.state.OrderResult
import app.draft.model.DraftPrescription
import app.base.Event as CommonEvent
import summary.OrderSummaryLine
import account.AccountRepository
import presenter.FlowablePresenter as Presenter
import presenter.UiEvent
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Holds the order facade for quotes and price steps, and the account repository for user loads.
 */
class OrderSummaryViewModel internal constructor(
    private val orderManager: OrderFacade,
    private val userManager: AccountRepository) :

    Presenter<OrderSummaryState, Any>() {

    /**
     * The constructor properties are already assigned when `start()` runs, because init follows
     * them. The view model therefore begins working as soon as it is built.
     */
    init {
        start()
    }

    override fun initialState(): OrderSummaryState {
        return OrderSummaryState()
    }

    /**
     * Each draft prescription emitted by the facade becomes a `DraftPrescriptionChangedEvent`.
     */
    override fun intents(): Flowable<Any> {
        return orderManager.orderSummaries.map<Any>(DraftPrescriptionToEvent)
    }

    /**
     * All events, including those produced by the effect branches, are folded by the same reducer.
     */
    override fun reducer(): BiFunction<OrderSummaryState, Any, OrderSummaryState> {
        return OrderSummaryReducer
    }

    /**
     * Every event reaches the reducer unchanged, and the other four branches add loads. On one
     * `RefreshEvent`, the user branch needs `user == null` and the price branch needs `user !=
     * null`, so at most one of them runs for a given state. `ResetEvent` fetches the user whenever
     * the draft has a `clientId`, whether or not a user is loaded. The user branches hand each
     * result to `loadOrderSummary` through `flatMap`. The price branch sends its result through
     * `UnwrapCompletedFunction`.
     */
    override fun effectTransformer(): FlowableTransformer<Any, Any> {
        return FlowableTransformer { events ->

            // The event stream is published so that all branches below share one subscription to it.
            events.publish { eventStream ->

                Flowable.mergeArray<Any>(

                    // The events themselves go on to the reducer
                    eventStream,

                    // Load the order price summary
                    eventStream
                        .ofType(OrderSummaryEvent.DraftPrescriptionChangedEvent::class.java)
                        .withLatestFrom(stateSubject, PairEventWithState)
                        .filter(NameDiffersPredicate)
                        .map(IdToRequestMapper)
                        .compose(userManager.account)
                        .withLatestFrom(stateSubject.filter(HasDraftPrescriptionPredicate), PairCombiner)
                        .flatMap(UserResultFunction(this)),

                    // Load the order price summary when RefreshEvent occurs
                    eventStream
                        .ofType(OrderSummaryEvent.RefreshEvent::class.java)
                        .withLatestFrom(stateSubject, ReloadStateCombiner)
                        .filter(HasPrescriptionIdFilter)
                        .filter(HasNoUserFilter)
                        .map(PrescriptionIdMapper)
                        .compose(userManager.account)
                        .withLatestFrom(stateSubject, PairUserWithDraftPrescription)
                        .flatMap(RefreshUserResultFunction(this)),

                    // Calculate the order price summary
                    eventStream
                        .ofType(OrderSummaryEvent.RefreshEvent::class.java)
                        .withLatestFrom(stateSubject, ClearStateCombiner)
                        .filter(ReadyToSubmitFilter)
                        .map(DraftOrderRequestMapper)
                        .compose(orderManager.questionStep)
                        .map(UnwrapCompletedFunction),

                    // Reload the user and the order price summary
                    eventStream
                        .ofType(OrderSummaryEvent.ResetEvent::class.java)
                        .withLatestFrom(stateSubject, ResetStateCombiner)
                        .filter(HasPrescriptionFilter)
                        .map(PrescriptionIdExtractor)
                        .compose(userManager.account)
                        .withLatestFrom(stateSubject.filter(HasDraftPrescriptionFilter), PairResultWithDraft)
                        .flatMap(RetryUserResultFunction(this)),

                    eventStream
                        .ofType(OrderSummaryEvent.DismissEvent::class.java)
                        .withLatestFrom(stateSubject, DismissStateCombiner)
                        .filter(ResponseNotEmptyPredicate)
                        .map(PetListMapper)
                        .compose(orderManager.orderStepLookup)
                )
            }
        }
    }

    companion object {

        /**
         * Turns a user result into price events. A `FetchUserSuccess` whose default address has an
         * id requests a checkout quote with one line per prescription (`partNumber` and quantity).
         * Any other result is re-emitted, except `Loading` during a refresh. Example: with
         * `shouldRefresh` true, `Loading` becomes `UserEvent.Empty`, so the reducer sets
         * `refreshUserDetailsInProgress`. With `shouldRefresh` false, `Loading` passes through,
         * and the reducer sets `fetchUserDetailsInProgress` and clears the user.
         */
        fun loadOrderSummary(
            viewModel: OrderSummaryViewModel,
            userEvent: UserEvent,
            draftPrescription: DraftPrescription,
            shouldRefresh: Boolean): Flowable<Any> {

            if (userEvent is UserEvent.FetchUserSuccess) {

                val user = userEvent.user

                val address = user.defaultShipmentAddress

                // A user with no address id falls through and re-emits FetchUserSuccess, which the
                // reducer stores as the user and clears the user fetch and refresh flags.
                if (address?.id != null) {

                    // The address id was checked non-null just above, and the quote request
                    // carries the user id, that id and the prescription lines.
                    val quoteRequest = viewModel.orderManager.getCheckoutQuote(
                        user.id,
                        address.id!!,
                        draftPrescription.prescriptions.map {
                            OrderSummaryLine(it.partNumber, it.quantity)
                        })

                    // `ResultToEventMapper` pairs a successful quote with this user. With
                    // `shouldRefresh` true, it also turns `Blank` into `Expired`.
                    return quoteRequest.map(ResultToEventMapper(userEvent, shouldRefresh))

                }
            }

            return if (userEvent is UserEvent.Loading && shouldRefresh) {
                Flowable.just<Any>(UserEvent.Empty)
            } else {
                Flowable.just<Any>(userEvent)
            }
        }
    }

    /**
     * Wraps each facade emission in a change event. The `!!` asserts that the draft prescription
     * is non-null.
     */
    private object DraftPrescriptionToEvent : Function<DraftPrescription?, UiEvent> {

        @Throws(Throwable::class)
        override fun apply(draftPrescription: DraftPrescription?): UiEvent {
            return OrderSummaryEvent.DraftPrescriptionChangedEvent(draftPrescription!!)
        }
    }

    /**
     * Maps each event type to the flags it changes. `Loading` and `Blank` set fetch flags, while
     * `Empty` and `Expired` set refresh flags. Success events clear the flags they own.
     * `UserEvent.Error` clears only the user flags. `OrderResult.Error` clears all five progress
     * flags and stores the error. `EmptyEvent` clears the error. Any other event leaves the state
     * unchanged.
     */
    private object OrderSummaryReducer : BiFunction<OrderSummaryState, Any, OrderSummaryState> {

        @Throws(Exception::class)
        override fun apply(state: OrderSummaryState, event: Any): OrderSummaryState = when (event) {
            is OrderSummaryEvent.DraftPrescriptionChangedEvent -> state.copy(
                draftPrescription = event.draftPrescription
            )
            is OrderSummaryEvent.UserAndPriceSummaryChangedEvent -> state.copy(
                fetchUserDetailsInProgress = false,
                refreshUserDetailsInProgress = false,
                user = event.user,
                fetchOrderPriceSummaryInProgress = false,
                refreshOrderPriceSummaryInProgress = false,
                orderPriceSummary = event.orderPriceSummary
            )
            is UserEvent.Loading -> state.copy(
                fetchUserDetailsInProgress = true,
                user = null
            )
            is UserEvent.FetchUserSuccess -> state.copy(
                fetchUserDetailsInProgress = false,
                refreshUserDetailsInProgress = false,
                user = event.user
            )
            is UserEvent.Empty -> state.copy(
                refreshUserDetailsInProgress = true
            )
            is UserEvent.Error -> state.copy(
                fetchUserDetailsInProgress = false,
                refreshUserDetailsInProgress = false,
                error = event.error
            )
            is OrderResult.Blank -> state.copy(
                fetchOrderPriceSummaryInProgress = true
            )
            is OrderResult.Expired -> state.copy(
                refreshOrderPriceSummaryInProgress = true
            )
            is OrderResult.Error -> state.copy(
                fetchUserDetailsInProgress = false,
                refreshUserDetailsInProgress = false,
                fetchOrderPriceSummaryInProgress = false,
                refreshOrderPriceSummaryInProgress = false,
                error = event.error,
                submitOrderInProgress = false
            )
            is OrderResult.Closed -> state.copy(
                submitOrderInProgress = true
            )
            is OrderResult.CreateOrderFromPrescriptionsSuccess -> state.copy(
                submitOrderInProgress = false,
                success = true
            )
            is CommonEvent.EmptyEvent -> state.copy(
                error = null
            )
            else -> state
        }
    }
}
