/*
 * Drives a client search screen as a Presenter over ClientsFragmentState. intents seeds the stream
 * with an optional empty-query user search and the practice's mivelia flag. effectTransformer
 * turns text changes, submits, refreshes and client selections into calls on
 * userManager.updateAccount or orderManager. reducer folds UI events and their results into copies
 * of the state. fetchClients is fixed for each instance and decides whether users load up front,
 * whether empty text searches, and which order step a selection reaches.
 */
package app.clients2

import account.AccountRepository
import app.base.Event
import app.order.state.OrderResult
import app.order.state.PrescriptionSetResult
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.staff.UserSummary
import app.state.UserEvent
import ni.y_2
import ni.z_2
import presenter.Presenter

class ClientsViewModel(
  val userManager: AccountRepository,
  val orderManager: OrderFacade,
  val practiceManager: PracticeUseCase,
  val fetchClients: Boolean
) : Presenter<Any, ClientsFragmentState>() {
  /**
   * Constructor properties are assigned before this block runs, so fetchClients and the managers
   * are already set when bind() is called.
   */
  init {
    bind()
  }

  override fun intents(): ei.e<Any> {
    // Loading starts at once only when fetchClients is set, as an empty-query search through
    // userManager; otherwise z_2.h is used in its place.
    val loadUsers: ei.e<out Any> =
        if (fetchClients) userManager.search("", true, true, false, false, null) else z_2.h

    // A practice with a null isMiveLiaAvailable makes OfferMiveliaMapper throw.
    val offerMivelia = y_2(y_2(practiceManager.getPractice(), PracticeIdMapper).n(), OfferMiveliaMapper)

    return ei.e.y<Any>(loadUsers, offerMivelia)
  }

  override fun initialState(): ClientsFragmentState = ClientsFragmentState()

  /**
   * Each branch returns a copy of vm with only its own fields changed, and unmatched events leave
   * the state as it is. Reset, Dismissed and Cancelled set different flags because the mappers
   * rename Reset for each pipeline: a text-change search keeps Reset and sets fetchInProgress,
   * paging turns it into Dismissed and sets fetchMoreInProgress, and a submit turns it into
   * Cancelled and sets isRefreshing.
   */
  override fun reducer(): hi.b_2<ClientsFragmentState, Any, ClientsFragmentState> {
    return hi.b_2<ClientsFragmentState, Any, ClientsFragmentState> { vm, event ->
      when (event) {
        is SearchEvent.OfferMiveliaChangedEvent -> vm.copy(offerMivelia = event.offerMivelia)

        is UserEvent.Reset -> vm.copy(fetchInProgress = true)

        is UserEvent.Dismissed -> vm.copy(fetchMoreInProgress = true)

        is UserEvent.Cancelled -> vm.copy(isRefreshing = true)

        is UserEvent.Error ->
          vm.copy(error = event.error.message, fetchInProgress = false,
              fetchMoreInProgress = false, isRefreshing = false, searchTextInputInProgress = false)

        is UserEvent.FetchUsersSuccess -> {
          val userCountable = event.userCountable

          // With a query, the loaded list stays as it was and the new page goes only to
          // filteredUsers; without a query, the page is appended to users.
          val clients = if (event.hasQuery) {
            vm.users
          } else {
            val list = mutableListOf<UserSummary>()
            vm.users?.apply { list.addAll(this) }
            userCountable.results?.apply { list.addAll(this) }
            // Filter duplicates.
            val found = hashSetOf<Any>()
            val filtered = mutableListOf<UserSummary>()
            // found.add returns false for an id already seen, so the first copy wins: users [a, b]
            // plus results [b, c] give [a, b, c], keeping the older b.
            list.forEach { if (found.add(it.id)) filtered.add(it) }
            filtered
          }

          // A result without a query resets filteredUsers to null.
          val filteredClients = if (event.hasQuery) userCountable.results else null

          vm.copy(cursor = userCountable.cursor, fetchInProgress = false, fetchMoreInProgress = false,
              hasNextPage = userCountable.hasNextPage, isRefreshing = false, searchTextInputInProgress = false,
              users = clients, filteredUsers = filteredClients)
        }

        is SearchEvent.SearchTextChangedChangedEvent -> {
          // The test reads the previous searchText, not the new one. With fetchClients false,
          // typing "a" into an empty box drops users, cursor and hasNextPage, while going from "a"
          // to "ab" keeps them.
          val clients = if (vm.searchText.isEmpty() && !fetchClients) null else vm.users
          val nextPage = if (vm.searchText.isEmpty() && !fetchClients) false else vm.hasNextPage
          val endCursor = if (vm.searchText.isEmpty() && !fetchClients) null else vm.cursor

          vm.copy(searchText = event.searchText, cursor = endCursor, hasNextPage = nextPage,
              searchTextInputInProgress = true, users = clients)
        }

        is SearchEvent.SearchFocusChangedEvent -> vm.copy(searchHasFocus = event.hasFocus)

        is Event.EmptyEvent -> vm.copy(error = null)

        is OrderResult.DraftOrderSetClientIdSuccess ->
          vm.copy(selectedClient = event.userSummary, setSelectedClientSuccess = true)

        is PrescriptionSetResult.PrescriptionSetClientIdSuccess ->
          vm.copy(selectedClient = event.userSummary, setSelectedClientSuccess = true)

        else -> vm
      }
    }
  }

  override fun effectTransformer(): ei.i_2<Any, Any> {
    return ei.i_2<Any, Any> { upstream ->
      // Shares the event stream between all effect pipelines.
      upstream.E(hi.f_2<ei.e<Any>, ek.a_2<Any>> { events ->
        val validSearchParams = y_2(
            ni.n(events.D(SearchEvent.SearchTextChangedChangedEvent::class.java), NonEmptyQueryFilter(this@ClientsViewModel))
                .M(stateSubject, SearchTextCombiner)
                .k(250L),
            InitialSearchRequestMapper
        ).f(userManager.updateAccount)

        // SearchSubmitted carries no fields, so the query comes from the state's searchText.
        val submittedSearch = y_2(
            y_2(
                events.D(SearchEvent.SearchSubmitted::class.java)
                    .M(stateSubject, SubmittedQueryCombiner),
                SubmittedSearchRequestMapper
            ).f(userManager.updateAccount),
            LoadedStateMapper
        )

        // Loads the next page while clients are shown and more pages are available.
        val loadMore = y_2(
            y_2(
                ni.n(
                    events.D(SearchEvent.RefreshRequested::class.java)
                        .M(ni.n(stateSubject, HasClientsFilter), RefreshStateCombiner),
                    IsLoadingFilter
                ).k(10L),
                SearchRequestMapper
            ).f(userManager.updateAccount),
            LoadedResultMapper
        )

        // OfflineGuardFilter and OnlineGuardFilter test opposite values of fetchClients, so only
        // one of these two pipelines passes a given selection: returnStep when fetchClients is
        // false, variantsStep when it is true.
        val onlineClientSelected = y_2(
            ni.n(events.D(SearchEvent.ClientSelectedEvent::class.java), OfflineGuardFilter(this@ClientsViewModel)),
            SelectedClientMapper
        ).f(orderManager.returnStep)

        val offlineClientSelected = y_2(
            ni.n(events.D(SearchEvent.ClientSelectedEvent::class.java), OnlineGuardFilter(this@ClientsViewModel)),
            SelectedClientSource
        ).f(orderManager.variantsStep)

        ei.e.B<Any>(events, validSearchParams, submittedSearch, loadMore, onlineClientSelected, offlineClientSelected)
      })
    }
  }
}
