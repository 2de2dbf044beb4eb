/*
 * Drives the clients dashboard by folding events into an immutable ClientsViewModel. Incoming
 * events reach effectTransformer, which forwards each one unchanged and also turns search,
 * refresh, filter and reach-end events into FetchUsersAction requests run through
 * userManager.updateAccount. Each request reads the current screen state through
 * withLatestFrom(stateSubject), so an event that arrives before stateSubject has emitted anything
 * triggers no fetch. Paged results come back from observeStatus as UsersChangedEvent, which clears
 * all four progress flags; UserEvent.Error clears them too and keeps the message until an
 * EmptyEvent arrives.
 */
package dashboard

import account.AccountRepository
import action.FetchUsersAction
import dashboard.ClientsEvent.ActiveFilterChangedEvent
import dashboard.ClientsEvent.OfferMiveliaChangedEvent
import dashboard.ClientsEvent.ReachedEndEvent
import dashboard.ClientsEvent.RecyclerScrollPositionChangedEvent
import dashboard.ClientsEvent.RefreshRequestedEvent
import dashboard.ClientsEvent.SearchFocusChangedEvent
import dashboard.ClientsEvent.SearchTextChangedEvent
import dashboard.ClientsEvent.SelectedClientChangedEvent
import dashboard.ClientsEvent.UsersChangedEvent
import app.base.Event.EmptyEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import app.practice.model.Practice
import app.practice.PracticeUseCase
import presenter.Presenter
import app.state.UserEvent
import java.util.concurrent.TimeUnit

/**
 * The progress flags tell fetch kinds apart by remapping the Reset event that updateAccount emits.
 * A refresh turns it into Cancelled (isRefreshing), a page load turns it into Dismissed
 * (fetchMoreInProgress), and search and filter fetches keep it as Reset (fetchInProgress). Search
 * fetches wait for 250 ms of quiet, so typing a then b 100 ms apart sends a single fetch for "ab".
 * Filter changes refetch with refresh = true and the current search text. Page loads need a state
 * with hasNextPage and pass along its cursor.
 */
class DashboardViewModel(
    private val userManager: AccountRepository,
    private val practiceManager: PracticeUseCase
) :
    Presenter<ClientsEvent, ClientsViewModel>() {

    /**
     * bind() runs here, after the constructor has assigned userManager and practiceManager, which
     * intents() and effectTransformer() read.
     */
    init {
        bind()
    }

    /**
     * Paged results and mivelia availability reach the reducer alongside UI events.
     * distinctUntilChanged drops practice updates that leave the mivelia flag unchanged, so no
     * repeat event is emitted.
     */
    override fun intents(): Flowable<Any> = Flowable.merge(
        userManager.userRepository.observeStatus()
            .map(::UsersChangedEvent),
        practiceManager.getPractice()
            .map(Practice::isMiveLiaAvailable)
            .distinctUntilChanged()
            .map(::OfferMiveliaChangedEvent)
    )

    /**
     * Until a UsersChangedEvent sets userCountable, ReachedEndEvent never loads a page, because
     * that branch only pairs events with states whose userCountable is non-null. offerMivelia
     * keeps its default until getPractice() first emits.
     */
    override fun initialState() = ClientsViewModel()

    // Folds each incoming event into the next state
    override fun reducer(): BiFunction<ClientsViewModel, Any, ClientsViewModel> =
        BiFunction<ClientsViewModel, Any, ClientsViewModel> { state, event ->
            when (event) {

                // Show auto ship for this client.
                is OfferMiveliaChangedEvent -> state.copy(offerMivelia = event.offerMivelia)

                is UserEvent.Reset -> state.copy(fetchInProgress = true)

                is UserEvent.Dismissed -> state.copy(fetchMoreInProgress = true)

                is UserEvent.Cancelled -> state.copy(isRefreshing = true)

                is UserEvent.Error -> state.copy(
                    fetchInProgress = false,
                    fetchMoreInProgress = false,
                    isRefreshing = false,
                    searchTextInputInProgress = false,
                    error = event.error.message
                )

                is UsersChangedEvent -> state.copy(
                    fetchInProgress = false,
                    fetchMoreInProgress = false,
                    isRefreshing = false,
                    searchTextInputInProgress = false,
                    userCountable = event.users,
                )

                is SearchTextChangedEvent -> state.copy(
                    searchTextInputInProgress = true,
                    searchText = event.searchText
                )

                is SearchFocusChangedEvent -> state.copy(searchHasFocus = event.hasFocus)

                is ActiveFilterChangedEvent -> state.copy(activeFilters = event.filter)

                is SelectedClientChangedEvent -> state.copy(selectedClientId = event.clientId)

                is RecyclerScrollPositionChangedEvent -> state.copy(scrollPosition = event.position)

                is EmptyEvent -> state.copy(error = null)

                else -> state
            }
        }

    // Passes the events through and adds the results of the fetches they trigger
    override fun effectTransformer(
    ): FlowableTransformer<Any, Any> =
        FlowableTransformer { upstream ->
            upstream.publish { shared ->
                Flowable.mergeArray<Any>(
                    shared,

                    shared.ofType(SearchTextChangedEvent::class.java)
                        .withLatestFrom(stateSubject) { event, vm ->
                            event.searchText to vm.activeFilters.value
                        }
                        .debounce(250, TimeUnit.MILLISECONDS)
                        .map { (key, value) -> FetchUsersAction(key, value, cacheData = true) }
                        .compose(userManager.updateAccount),

                    shared.ofType(RefreshRequestedEvent::class.java)
                        .withLatestFrom(stateSubject) { _, vm ->
                            vm.searchText to vm.activeFilters.value
                        }
                        .map { (key, value) ->
                            FetchUsersAction(
                                query = key,
                                isActive = value,
                                refresh = true,
                                cacheData = true
                            )
                        }
                        .compose(userManager.updateAccount)
                        .map { if (it is UserEvent.Reset) UserEvent.Cancelled else it },

                    // Loads the next page once the end of the list is reached
                    shared.ofType(ReachedEndEvent::class.java)
                        .withLatestFrom(
                            stateSubject.filter { it.userCountable != null },
                        ) { _, vm ->
                            vm
                        }
                        .filter { it.userCountable!!.hasNextPage }
                        .debounce(10, TimeUnit.MILLISECONDS)
                        .map { clientsViewModel ->
                            FetchUsersAction(
                                query = clientsViewModel.searchText,
                                isActive = clientsViewModel.activeFilters.value,
                                fetchMore = true,
                                cacheData = true,
                                cursor = clientsViewModel.userCountable?.cursor
                            )
                        }
                        .compose(userManager.updateAccount)
                        .map { if (it is UserEvent.Reset) UserEvent.Dismissed else it },

                    shared.ofType(ActiveFilterChangedEvent::class.java)
                        .withLatestFrom(stateSubject) { event, vm ->
                            vm.searchText to event.filter.value
                        }
                        .map { (key, value) -> FetchUsersAction(key, value, refresh = true, cacheData = true) }
                        .compose(userManager.updateAccount),
                )
            }
        }
}
