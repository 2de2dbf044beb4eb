/*
 * Drives the prescription history screen as a reactive store. Repository pages arrive as
 * RxHistoryChangedEvent intents, UI events flow through effectTransformer, and ViewModelReducer
 * folds everything into a PrescriptionHistoryViewModel. Refresh and fetch-more events become
 * FetchPrescriptionsAction values that go through orderManager.sessionMessageStep. Their Ready
 * results are then relabelled, so the reducer can tell which loading flag to raise. Both branches
 * read the current view model from stateSubject as each event arrives.
 */
package app.prescription.history

import app.base.Event
import app.order.state.OrderResult
import app.order.sync.OrderFacade
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import ei.e
import ei.i_2
import hi.b_2
import hi.f_2
import ni.n
import ni.y_2
import presenter.Presenter
import summary.PrescriptionsCountable
import java.util.concurrent.TimeUnit
import ei.*

class PrescriptionHistoryStore(
    private val orderManager: OrderFacade
) : Presenter<Any, PrescriptionHistoryViewModel>() {
    // bind() is called from init. By then orderManager is already assigned, because Kotlin sets
    // constructor properties before the init block runs.
    init {
        bind()
    }

    // Each page the repository emits becomes an RxHistoryChangedEvent, which replaces the stored
    // countable and clears all three loading flags.
    override fun intents(): Flowable<Any> = orderManager.orderRepository.observeReviewedPage()
        .map(RequestsChangedMapper)

    override fun initialState() =
        PrescriptionHistoryViewModel()

    override fun reducer() = ViewModelReducer

    override fun effectTransformer(): FlowableTransformer<Any, Any> =
        object : FlowableTransformer<Any, Any> {
            // publish shares one subscription to the events among both branches and the
            // pass-through. In the refresh branch, each RefreshEvent becomes
            // FetchPrescriptionsAction(true), and a Ready result is relabelled Paused. The
            // fetch-more branch drops FetchEvents until the state holds a countable, and also
            // whenever hasNextPage is false. FetchEvents closer together than SCROLL_DELAY
            // collapse into the last one: two idle callbacks 4 ms apart give a single action.
            // Ready is relabelled Empty.
            override fun apply(events: Flowable<Any>) =
                events.publish { upstream ->
                    val s1 =
                        upstream.ofType(PrescriptionHistoryEvent.RefreshEvent::class.java)
                            .withLatestFrom(stateSubject, RefreshReducer)
                            .compose(orderManager.sessionMessageStep)
                        .map(ResultUnwrapper)

                    // Fetch the next page once the list has been scrolled to its end
                    val s2 =
                                upstream.ofType(PrescriptionHistoryEvent.FetchEvent::class.java)
                                    .withLatestFrom(
                                        stateSubject.filter(HasPrescriptionsFilter),
                                        RequestsSelector
                                    )
                                .filter(FetchInProgressFilter)
                            .debounce(SCROLL_DELAY, TimeUnit.MILLISECONDS)
                            .map(LoadingStateMapper)
                        .compose(orderManager.sessionMessageStep)
                        .map(ErrorUnwrapper)

                    // Merging upstream back in lets the raw events, such as selection and scroll
                    // changes, reach the reducer alongside the effect results.
                    Flowable.mergeArray(upstream, s1, s2)
                }
        }

    // Ready, Paused and Empty each raise one loading flag. Error and a new page both clear all
    // three flags. Any other value returns the state unchanged.
    object ViewModelReducer : BiFunction<PrescriptionHistoryViewModel, Any, PrescriptionHistoryViewModel> {
        override fun apply(viewModel: PrescriptionHistoryViewModel, _event: Any) =
            when (_event) {
                is OrderResult.Ready -> viewModel.copy(fetchInProgress = true)
                is OrderResult.Paused -> viewModel.copy(isRefreshing = true)
                is OrderResult.Empty -> viewModel.copy(fetchMoreInProgress = true)
                is OrderResult.Error -> viewModel.copy(
                    fetchInProgress = false,
                    isRefreshing = false,
                    fetchMoreInProgress = false,
                    error = _event.error
                )
                is PrescriptionHistoryEvent.RxHistoryChangedEvent ->
                    viewModel.copy(
                        prescriptionsCountable = _event.requests,
                        fetchInProgress = false,
                        isRefreshing = false,
                        fetchMoreInProgress = false
                    )
                is PrescriptionHistoryEvent.SelectedPrescriptionChangedEvent ->
                    viewModel.copy(selectedPrescriptionId = _event.prescriptionId)
                is PrescriptionHistoryEvent.RecyclerScrollPositionChangedEvent ->
                    viewModel.copy(scrollPosition = _event.position)
                is Event.EmptyEvent -> {
                    // EmptyEvent clears the error at both levels. Otherwise effectiveError would
                    // keep returning the countable's error after the top-level error was reset.
                    val cachedState = viewModel.prescriptionsCountable
                    viewModel.copy(
                        prescriptionsCountable =
                        if (cachedState?.error != null)
                            cachedState.copy(error = null)
                        else
                            cachedState,
                        error = null
                    )
                }
                else -> viewModel
            }
    }

    object RequestsChangedMapper : f_2<PrescriptionsCountable, PrescriptionHistoryEvent> {
        override fun c(
            p: PrescriptionsCountable
        ) = PrescriptionHistoryEvent.RxHistoryChangedEvent(p)
    }

    companion object {
        /**
         * Debounce window for fetch-more events, in milliseconds.
         */
        private val SCROLL_DELAY = 10L
    }
}
