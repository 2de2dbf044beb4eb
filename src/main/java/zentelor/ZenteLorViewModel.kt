/*
 * Supplies the hooks of a presenter over ZenteLorFragmentViewModel: an empty initial state, merged
 * input streams from the account, the draft orders and the practice, an effect transformer and a
 * reducer. The effect transformer passes every incoming event on and, for refresh, end-of-list,
 * continue and back events, reads the latest state from stateSubject to build an action. It hands
 * that action to a transformer from the account repository or the order facade. ZenteLorReducer
 * folds each event or result into a new immutable state by copying, and the nested mappers and
 * filters cast their Any input to the type each source stream carries.
 */
package zentelor

import account.AccountRepository
import app.order.state.OrderResult.DraftOrderSetZenteLorSuccess
import app.order.state.OrderResult.StreamDraftOrderSuccess
import app.order.state.PlaceOrderState
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.practice.model.Practice
import app.staff.StaffCountable
import app.state.UserEvent
import com.priberix.domain.user.dto.details.StaffDetails
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import presenter.ObservablePresenter as Presenter
import zentelor.ZenteLorEvent.ApproveNowToggledEvent
import zentelor.ZenteLorEvent.BackClickedEvent
import zentelor.ZenteLorEvent.ClearEvent
import zentelor.ZenteLorEvent.ContinueClickedEvent
import zentelor.ZenteLorEvent.DraftOrderChangedEvent
import zentelor.ZenteLorEvent.OfferMiveliaChangedEvent
import zentelor.ZenteLorEvent.OrderIdChangedEvent
import zentelor.ZenteLorEvent.SendToVetToggledEvent
import telvovik.TelvoVikEvent.ReachedEnd
import telvovik.TelvoVikEvent.RefreshClicked
import telvovik.TelvoVikEvent.VetChanged

class ZenteLorViewModel(
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade,
    private val practiceManager: PracticeUseCase
) : Presenter<Any, Any, ZenteLorFragmentViewModel>() {

    /**
     * Kotlin assigns the constructor properties before init runs, so anything bind triggers can
     * already use userManager, orderManager and practiceManager.
     */
    init {
        bind()
    }

    override fun initialState(): ZenteLorFragmentViewModel {
        return ZenteLorFragmentViewModel()
    }

    /**
     * fetchDraftOrders is called twice. One stream keeps only drafts with an order id and sets
     * orderId, and the other turns every draft into a DraftOrderChangedEvent. Practice values are
     * reduced to their mivelia Boolean before distinctUntilChanged, so flags true, true, false
     * produce only two OfferMiveliaChangedEvents. loginDefault emissions go in unmapped.
     */
    override fun intents(): Observable<Any> {
        return Observable.merge(
            userManager.loginDefault(),
            orderManager.fetchDraftOrders()
                .filter(HasDraftVetFilter)
                .map(OrderIdMapper),
            orderManager.fetchDraftOrders()
                .map(DraftOrderChangedMapper),
            practiceManager.practice
                .map(MiveliaStateMapper)
                .distinctUntilChanged()
                .map(MiveliaChangedMapper)
        )
    }

    override fun reducer(): BiFunction<ZenteLorFragmentViewModel, Any, ZenteLorFragmentViewModel> {
        return ZenteLorReducer
    }

    override fun effectTransformer(): ObservableTransformer<Any, Any> {
        // Raw events are the first merged source, so each one still appears in the output beside
        // the branch results. withLatestFrom drops an event that comes before its state source has
        // emitted. For example, ReachedEnd before any vets are stored, or Continue with no vet
        // selected, yields nothing, because those state streams are filtered first.
        return ObservableTransformer { upstream ->
            // The upstream is shared so every branch sees the same events
            upstream.publish { events ->
                Observable.mergeArray(
                    events,
                    events.ofType(RefreshClicked::class.java)
                        .withLatestFrom(stateSubject, PassThroughCombiner)
                        .map(TelvoVikRequestMapper)
                        .compose(userManager.createAddress),
                    events.ofType(ReachedEnd::class.java)
                        .withLatestFrom(stateSubject.filter(HasVetsFilter), VetsSelector)
                        .filter(VetsFlagFilter)
                        .map(VetSelectionMapper)
                        .compose(userManager.createAddress)
                        .map(DismissMapper),
                    events.ofType(ContinueClickedEvent::class.java)
                        .withLatestFrom(stateSubject.filter(HasSelectedVetFilter), SelectedVetCombiner)
                        .compose(orderManager.orderHistoryStep),
                    events.ofType(BackClickedEvent::class.java)
                        .withLatestFrom(stateSubject, CancelEventCombiner)
                        .filter(HasOrderIdFilter)
                        .map(OrderIdToRequestMapper)
                        .compose(orderManager.itemStep),
                )
            }
        }
    }

    internal object ZenteLorReducer :
        BiFunction<ZenteLorFragmentViewModel, Any, ZenteLorFragmentViewModel> {
        override fun apply(state: ZenteLorFragmentViewModel, event: Any): ZenteLorFragmentViewModel {
            // Inputs that match no branch fall to else and leave the state unchanged.
            val reducedState = when (event) {
                is OfferMiveliaChangedEvent -> {
                    state.copy(
                        offerMivelia = event.offerMivelia
                    )
                }
                is OrderIdChangedEvent -> {
                    state.copy(
                        orderId = event.orderId
                    )
                }
                is ApproveNowToggledEvent -> {
                    // Either toggle forces the other option off, so at most one of
                    // approveNowSelected and sendToVetSelected is true afterwards. For example,
                    // off with vet V becomes on with no vet, and on with V becomes off with V
                    // kept.
                    val selected = !state.approveNowSelected
                    // The selected vet survives only when the option was on before the toggle
                    state.copy(
                        approveNowSelected = selected,
                        sendToVetSelected = false,
                        selectedVet = if (selected) {
                            null
                        } else {
                            state.selectedVet
                        }
                    )
                }
                is SendToVetToggledEvent -> {
                    // Mirrors the approve-now branch with the two options swapped.
                    val selected = !state.sendToVetSelected
                    // The selected vet survives only when the option was on before the toggle
                    state.copy(
                        approveNowSelected = false,
                        sendToVetSelected = selected,
                        selectedVet = if (selected) {
                            null
                        } else {
                            state.selectedVet
                        }
                    )
                }
                is UserEvent.Loading -> {
                    // A first-page fetch sets fetchVetsInProgress and clears any earlier fetch
                    // error. Next-page fetches arrive as Cleared, because DismissMapper rewrites
                    // their Loading.
                    state.copy(
                        fetchVetsInProgress = true,
                        fetchVetsError = null
                    )
                }
                is UserEvent.Cleared -> {
                    // Only the more-vets flag is set here, so an existing fetch error is kept.
                    state.copy(fetchMoreVetsInProgress = true)
                }
                is UserEvent.FetchVetsSuccess -> {
                    // Both progress flags are cleared whichever fetch finished.
                    val newState = state.copy(
                        fetchVetsInProgress = false,
                        fetchMoreVetsInProgress = false
                    )
                    val newVets = event.staffCountable
                    // A non-empty stored list gets the new page appended, with cursor and
                    // hasNextPage taken from the new page. For example, 20 stored staff plus a
                    // page of 10 gives 30. A missing or empty list is replaced outright.
                    if (newState.vets != null && newState.vets.staff.isNotEmpty()) {
                        val allVets: MutableList<StaffDetails> = newState.vets.staff.toMutableList()
                        allVets.addAll(newVets.staff)
                        newState.copy(
                            vets = StaffCountable(
                                newVets.cursor,
                                newVets.hasNextPage,
                                allVets
                            )
                        )
                    } else {
                        newState.copy(vets = newVets)
                    }
                }
                is UserEvent.Error -> {
                    // Both progress flags are cleared, so neither spinner state outlives a failed
                    // fetch.
                    state.copy(
                        fetchVetsInProgress = false,
                        fetchMoreVetsInProgress = false,
                        fetchVetsError = event.error.message
                    )
                }
                is VetChanged -> {
                    state.copy(selectedVet = event.vet)
                }
                is ClearEvent -> {
                    // advance is set by DraftOrderSetZenteLorSuccess and stays true until a
                    // ClearEvent resets it.
                    state.copy(advance = false)
                }
                is DraftOrderSetZenteLorSuccess -> {
                    state.copy(advance = true)
                }
                is PlaceOrderState.Idle -> {
                    // Idle marks the cancel as running. Success and Error clear that flag again.
                    state.copy(cancelInProgress = true)
                }
                is PlaceOrderState.Success -> {
                    state.copy(
                        cancelInProgress = false,
                        cancelDraftOrderSuccess = true
                    )
                }
                is PlaceOrderState.Error -> {
                    // Any cancel failure resets cancelDraftOrderSuccess to false, even after an
                    // earlier success.
                    state.copy(
                        cancelInProgress = false,
                        cancelDraftOrderSuccess = false,
                        error = event.error.message.orEmpty()
                    )
                }
                is DraftOrderChangedEvent -> {
                    state.copy(
                        draftOrder = event.order
                    )
                }
                else -> state
            }
            return reducedState
        }
    }

    /**
     * Each draft-order emission must be a StreamDraftOrderSuccess, or the cast throws.
     */
    internal object DraftOrderChangedMapper :
        Function<Any, Any> {
        override fun apply(streamDraftOrderSuccess: Any): Any =
            DraftOrderChangedEvent(
                (streamDraftOrderSuccess as StreamDraftOrderSuccess).draftOrder
            )
    }

    internal object MiveliaStateMapper : Function<Any, Any> {
        /**
         * Reduces a Practice to its mivelia flag, so distinctUntilChanged compares only that
         * flag.
         */
        override fun apply(practice: Any): Any =
            (practice as Practice).isMiveLiaAvailable()
    }

    internal object MiveliaChangedMapper : Function<Any, Any> {
        /**
         * The input is always the Boolean produced by MiveliaStateMapper.
         */
        override fun apply(miveliaAvailable: Any): Any =
            OfferMiveliaChangedEvent((miveliaAvailable as Boolean))
    }

    /**
     * Passes a draft only when its nested order and that order's id are both non-null, which
     * OrderIdMapper's !! relies on.
     */
    internal object HasDraftVetFilter :
        Predicate<Any> {
        override fun test(streamDraftOrderSuccess: Any): Boolean =
            (streamDraftOrderSuccess as StreamDraftOrderSuccess).draftOrder.order?.id != null
    }

    /**
     * Runs only after HasDraftVetFilter in intents, so the nested order is present.
     */
    internal object OrderIdMapper :
        Function<Any, Any> {
        override fun apply(streamDraftOrderSuccess: Any): Any =
            OrderIdChangedEvent(
                (streamDraftOrderSuccess as StreamDraftOrderSuccess).draftOrder.order!!.id
            )
    }
}
