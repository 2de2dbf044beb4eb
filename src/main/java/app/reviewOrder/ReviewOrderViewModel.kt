/*
 * Drives the review-order screen. Streamed draft orders and the practice's MiveLia flag become
 * screen events. The effect transformer turns screen events and the current state into
 * FetchOrderAction or CancelDraftOrderAction values for OrderFacade members. ReviewOrderReducer
 * folds events and order results into a copied ReviewOrderState. Most mapper objects cast their
 * Any input to one expected type, so a value of any other type throws ClassCastException.
 */
package app.reviewOrder

import app.base.Event
import app.draft.model.DraftOrder
import app.order.action.CancelDraftOrderAction
import app.order.action.FetchOrderAction
import app.order.state.OrderResult
import app.order.state.PlaceOrderState
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.practice.model.Practice
import ei.e
import ei.i_2
import hi.b_2
import hi.f_2
import hi.g_2
import ni.n
import ni.y_2
import presenter.Presenter

/**
 * Both dependencies are used twice: in intents() for the source streams and in the effect
 * transformer for the order requests.
 */
class ReviewOrderViewModel(
    private val orderManager: OrderFacade,
    private val practiceManager: PracticeUseCase
) : presenter.PropertyPresenter<Any, ReviewOrderState>() {

    /**
     * bind() is called here at construction; the overridden members it may read are getters that
     * compute on each access rather than stored fields.
     */
    init {
        bind()
    }

    /**
     * Two source streams. Each streamed draft order becomes a DraftOrderChangedEvent, and the
     * practice's isMiveLiaAvailable flag becomes an OfferMiveLiaChangedEvent.
     */
    override fun intents(): e<Any> = e.B(
        orderManager.fetchDraftOrders()
            .n()
            .x(DraftOrderChangeMapper),
        practiceManager
            .getPractice()
            .x(OfferMiveliaStateMapper)
            .n()
            .x(MiveliaEventMapper)
    )

    /**
     * Each access returns a new default state: no draft order, every flag false, no errors and
     * offerMivelia still null.
     */
    override val initialState: ReviewOrderState
        get() = ReviewOrderState()

    override val reducer: ReviewOrderReducer
        get() = ReviewOrderReducer

    /**
     * There are four request branches. A discount-code request and each streamed draft order with
     * an id both yield a draft FetchOrderAction for orderManager.args. A fetch request passes the
     * state's draft order to orderManager.single. A refresh request yields a
     * CancelDraftOrderAction for orderManager.item.
     */
    override val effectTransformer: i_2<in Any, out Any>
        get() = i_2<Any, Any> { events ->
            // All branches below share a single subscription to the event stream
            events.E { shared ->
                e.B(
                    shared,
                    y_2(
                        y_2(
                            shared.D(ReviewOrderEvent.DiscountCodeRequestedEvent::class.java)
                                .M(n(stateSubject, ViewModelHasCouponFilter), CouponCodeSelector),
                            CouponCodeInputMapper
                        ).f(orderManager.args),
                        ReviewStateNormalizer
                    ),
                    shared.D(ReviewOrderEvent.FetchDraftOrderEvent::class.java)
                        .M(n(stateSubject, HasDraftOrderFilter), DraftOrderSelector)
                        .f(orderManager.single),
                    y_2(
                        n(
                            shared.D(ReviewOrderEvent.RefreshRequestedEvent::class.java)
                                .M(stateSubject, ViewModelPassthrough),
                            HasCouponCodeFilter
                        ),
                        CouponRequestMapper
                    ).f(orderManager.item),
                    y_2(
                        n(
                            shared.D(ReviewOrderEvent.DraftOrderChangedEvent::class.java),
                            DraftOrderHasCouponFilter
                        ),
                        DiscountCodeMapper
                    ).f(orderManager.args)
                )
            }
        }

    // Intents

    private object DraftOrderChangeMapper : f_2<Any, Any> {
        /**
         * The order stream must emit only StreamDraftOrderSuccess here; any other OrderResult
         * fails the cast.
         */
        override fun c(t: Any): Any =
            (t as OrderResult.StreamDraftOrderSuccess).draftOrder
                .let(ReviewOrderEvent::DraftOrderChangedEvent)
    }

    /**
     * Reduces a Practice to its isMiveLiaAvailable() Boolean, which MiveliaEventMapper then wraps
     * in an event.
     */
    private object OfferMiveliaStateMapper : f_2<Any, Any> {
        override fun c(t: Any): Any =
            (t as Practice).isMiveLiaAvailable()
    }

    private object MiveliaEventMapper : f_2<Any, Any> {
        override fun c(t: Any): Any =
            (t as Boolean).let(ReviewOrderEvent::OfferMiveLiaChangedEvent)
    }

    // Reducer

    object ReviewOrderReducer : b_2<ReviewOrderState, Any, ReviewOrderState> {
        /**
         * Example: Initial sets fetchInProgress true, then SingleOrderSuccess clears it and sets
         * fetchSuccess, or Error stores the throwable in fetchOrderError. Cancel errors write into
         * submitError, shared with submit errors. Unmatched inputs return vm unchanged.
         */
        override fun a(vm: ReviewOrderState, change: Any): ReviewOrderState =
            when (change) {
                is OrderResult.Cancelled ->
                    vm.copy(refreshInProgress = true, submitError = null)

                // Fetch Draft Order
                is OrderResult.Initial -> vm.copy(fetchInProgress = true, fetchSuccess = false)
                is OrderResult.SingleOrderSuccess -> vm.copy(
                    refreshInProgress = false,
                    fetchInProgress = false,
                    fetchSuccess = true,
                    submitError = null
                )
                is OrderResult.Error -> vm.copy(
                    refreshInProgress = false,
                    fetchInProgress = false,
                    fetchSuccess = false,
                    fetchOrderError = change.error
                )

                // Stream Draft Order
                is ReviewOrderEvent.DraftOrderChangedEvent -> vm.copy(draftOrder = change.draftOrder)

                // Submit Draft Order
                is OrderResult.Confirmed -> vm.copy(submitInProgress = true, submitError = null)
                is OrderResult.SubmitDraftOrderSuccess -> vm.copy(
                    submitInProgress = false,
                    submitError = null,
                    submitOrderSuccess = true
                )
                is OrderResult.SubmitDraftOrderError -> vm.copy(submitInProgress = false, submitError = change.error)

                // Cancel Draft Order
                is PlaceOrderState.Idle -> vm.copy(cancelInProgress = true)
                is PlaceOrderState.Success -> vm.copy(cancelInProgress = false, cancelDraftOrderSuccess = true)
                is ReviewOrderEvent.OfferMiveLiaChangedEvent -> vm.copy(offerMivelia = change.offerMivelia)
                is PlaceOrderState.Error -> vm.copy(
                    cancelInProgress = false,
                    submitError = change.error,
                    cancelDraftOrderSuccess = false
                )
                is Event.EmptyEvent -> vm.copy(fetchOrderError = null, submitError = null)
                else -> vm
            }
    }

    // Effects

    private object ViewModelHasCouponFilter : g_2<ReviewOrderState> {
        /**
         * True only when draftOrder, order and id are all non-null, the same path
         * HasCouponCodeFilter checks.
         */
        override fun b(t: ReviewOrderState): Boolean =
            t.draftOrder?.order?.id != null
    }

    private object CouponCodeSelector : b_2<Any, ReviewOrderState, String> {
        /**
         * Uses the event only for the cast and returns the draft order id from state. The !! chain
         * throws if any link is null.
         */
        override fun a(event: Any, vm: ReviewOrderState): String =
            (event as ReviewOrderEvent.DiscountCodeRequestedEvent).let { vm.draftOrder!!.order!!.id!! }
    }

    private object CouponCodeInputMapper : f_2<Any, Any> {
        /**
         * Wraps the id in a draft fetch request, the same request shape DiscountCodeMapper builds.
         */
        override fun c(t: Any): Any =
            (t as String).let { FetchOrderAction(it, isDraft = true) }
    }

    private object ReviewStateNormalizer : f_2<Any, Any> {
        /**
         * Example: an Initial result on the discount-code branch becomes Cancelled, so the reducer
         * sets refreshInProgress instead of fetchInProgress. Other results pass unchanged.
         */
        override fun c(t: Any): Any =
            when (t) {
                is OrderResult.Initial -> OrderResult.Cancelled
                else -> t
            }
    }

    // Fetch Draft Order Mappers

    private object DiscountCodeMapper : f_2<Any, Any> {
        /**
         * Takes the id from the event's own draft order, not from state. It throws if order or id
         * is null, the case DraftOrderHasCouponFilter tests.
         */
        override fun c(t: Any): Any =
            (t as ReviewOrderEvent.DraftOrderChangedEvent).draftOrder.order!!.id!!
                .let { FetchOrderAction(it, isDraft = true) }
    }

    private object DraftOrderHasCouponFilter : g_2<Any> {
        override fun b(t: Any): Boolean =
            (t as ReviewOrderEvent.DraftOrderChangedEvent).draftOrder.order?.id != null
    }

    private object DraftOrderSelector : b_2<Any, ReviewOrderState, DraftOrder> {
        /**
         * Returns the draft order held in state and ignores the event's content. It throws when
         * state has no draft order, the case HasDraftOrderFilter tests.
         */
        override fun a(event: Any, vm: ReviewOrderState): DraftOrder =
            (event as ReviewOrderEvent.FetchDraftOrderEvent).let { vm.draftOrder!! }
    }

    private object HasDraftOrderFilter : g_2<ReviewOrderState> {
        override fun b(t: ReviewOrderState): Boolean =
            t.draftOrder != null
    }

    // Cancel Draft Order Mappers

    private object CouponRequestMapper : f_2<Any, Any> {
        /**
         * Needs the full id path that HasCouponCodeFilter checks; a null link throws before the
         * cancel action is built.
         */
        override fun c(t: Any): Any =
            (t as ReviewOrderState)
                .let { it.draftOrder!!.order!!.id!! }
                .let(::CancelDraftOrderAction)
    }

    private object HasCouponCodeFilter : g_2<ReviewOrderState> {
        override fun b(t: ReviewOrderState): Boolean =
            t.draftOrder?.order?.id != null
    }

    private object ViewModelPassthrough : b_2<Any, ReviewOrderState, ReviewOrderState> {
        /**
         * Hands back the state as given so the refresh branch reads the latest draft order; any
         * other event class fails the cast.
         */
        override fun a(event: Any, vm: ReviewOrderState): ReviewOrderState =
            (event as ReviewOrderEvent.RefreshRequestedEvent).let { vm }
    }

}
