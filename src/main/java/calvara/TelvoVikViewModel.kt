/*
 * Ties the vet search screen to its Presenter base. effectTransformer turns the incoming events
 * into one stream made of the raw events plus the results of the search, retry, paging, assignment
 * and filter requests. TelvoVikReducer folds each item of that stream into a new TelvoVikState,
 * starting from initialState. Vet fetches use userManager.fetchVetsTransformer, while assignment
 * and filtering use orderManager's transformers. Every branch except search retry and filter reads
 * stateSubject or the constructor flags, so results depend on the state at the moment an event
 * arrives.
 */
package calvara

import account.AccountRepository
import app.base.Event
import app.order.state.OrderResult
import app.order.sync.OrderFacade
import app.state.UserEvent
import com.priberix.domain.user.dto.details.StaffDetails
import presenter.Presenter
import account.fetchVetsTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher
import ei.*

/**
 * Merges the search, paging, assignment and filter effects. TelvoVikReducer folds their results
 * into TelvoVikState.
 */
class TelvoVikViewModel(
    val prescriptionId: String,
    val isFiltering: Boolean,
    val userManager: AccountRepository,
    val orderManager: OrderFacade
) : Presenter<Any, TelvoVikState>() {

    // Constructor properties are set before this init block, so prescriptionId, isFiltering and
    // both managers are ready when bind runs.
    init {
        bind()
    }

    override fun intents(): ei.e<Any> {
        return ni.z_2.h
    }

    // Every flag is false, the search text and vet list are empty, and cursor, hasNextPage, error
    // and both vets are null.
    override fun initialState() = TelvoVikState()

    // TelvoVikReducer has no fields, so each state it returns comes only from its two arguments.
    override fun reducer(): BiFunction<TelvoVikState, Any, TelvoVikState> {
        return TelvoVikReducer
    }

    override fun effectTransformer(): ei.i_2<Any, Any> {
        return object : ei.i_2<Any, Any> {
            override fun a(upstream: ei.e<Any>): ek.a_2<Any> {
                return upstream.E {
                    // The raw events are passed on as the first stream. The reducer's cases for
                    // VetAssignedEvent and SearchTextChangedEvent rely on them, because no branch
                    // emits those events.
                    val events = it as ei.e<Any>
                    // Search: non-empty SearchTextChangedEvent text becomes a first-page fetch, so
                    // clearing the box fetches nothing and only the reducer empties the list.
                    // Retry: SearchEvent fetches state.searchText again, and its Loading becomes
                    // RefreshEvent. Load more: FetchFirstPageEvent uses the stored cursor, is
                    // dropped unless hasNextPage is true (it is null before any fetch), and its
                    // Loading becomes LoadMoreEvent, so results are appended. Assign:
                    // VetAssignedEvent becomes UpdatePrescriptionVet only when prescriptionId is
                    // not blank and isFiltering is false. Filter: only the vet is passed to
                    // vetFilterTransformer.
                    ei.e.B(
                        // ---------
                        // Searching
                        // ---------
                        events,
                        ni.n(
                            events.D(TelvoVikEvent.SearchTextChangedEvent::class.java)
                                .k(250L),
                            NonBlankSearchPredicate
                        )
                            .M(stateSubject, SearchQueryCombiner)
                            .f(userManager.fetchVetsTransformer),
                        ni.y_2(
                        events
                                .D(TelvoVikEvent.SearchEvent::class.java)
                                .M(stateSubject, SearchRetryCombiner)
                                .f(userManager.fetchVetsTransformer),
                            RefreshMapper
                        ),
                        // ------------
                        // Load more
                        // ------------
                        ni.y_2(
                            ni.y_2(
                                ni.n(
                        events
                                        .D(TelvoVikEvent.FetchFirstPageEvent::class.java)
                                        .M(stateSubject, NextPageRequestCombiner),
                                    HasNextPagePredicate
                                ),
                                RequestExtractor
                            )
                                .f(userManager.fetchVetsTransformer),
                            LoadMoreMapper
                        ),
                        // ---------
                        // Assigning vet
                        // ---------
                        ni.y_2(
                            ni.n(
                                events.D(TelvoVikEvent.VetAssignedEvent::class.java),
                                ShouldAssignPredicate(this@TelvoVikViewModel)
                            ),
                            AssignVetMapper(this@TelvoVikViewModel)
                        )
                            .f(orderManager.updatePrescriptionVetTransformer),
                        // -------------
                        // Filter orders
                        // -------------
                        ni.y_2(
                            events.D(TelvoVikEvent.VetFilterEvent::class.java),
                            FilterVetMapper
                        )
                            .f(orderManager.vetFilterTransformer)
                    )

                }
            }
        }
    }

    // Items without a matching case, including unknown types, fall to the else branch and return
    // the state unchanged.
    object TelvoVikReducer : BiFunction<TelvoVikState, Any, TelvoVikState> {
        /**
         * Both error cases clear the progress flags and store the error, which stays until an
         * Event.EmptyEvent sets it back to null. UserEvent.Error, unlike OrderResult.Error, leaves
         * searchTextInputInProgress as it was. Plain UserEvent.Loading, as the search branch emits
         * it, sets fetchInProgress.
         */
        override fun apply(state: TelvoVikState, event: Any): TelvoVikState = when (event) {
            // ---------
            // Searching
            // ---------
            is TelvoVikEvent.SearchTextChangedEvent -> {
                // Typing keeps the current list, cursor and hasNextPage until the new results
                // arrive. Clearing the text resets them: text "" gives an empty list, a null
                // cursor, a null hasNextPage and searchTextInputInProgress false, so load more
                // stays off until the next fetch.
                state.copy(
                    searchText = event.text,
                    searchTextInputInProgress = event.text.isNotEmpty(),
                    vets = if (event.text.isEmpty()) emptyList() else state.vets,
                    cursor = if (event.text.isEmpty()) null else state.cursor,
                    hasNextPage = if (event.text.isEmpty()) null else state.hasNextPage
                )
            }
            // -------------------------------------------------------
            // Vet fetch event handlers
            // -------------------------------------------------------
            is UserEvent.Loading -> state.copy(fetchInProgress = true)
            is TelvoVikEvent.RefreshEvent -> state.copy(refreshInProgress = true)
            is TelvoVikEvent.LoadMoreEvent -> state.copy(fetchMoreProgress = true)
            is UserEvent.FetchVetsSuccess -> {
                // Builds a new list instead of changing state.vets.
                val vets = ArrayList<StaffDetails>()
                // Only a load-more fetch keeps the old rows: with 20 vets loaded and
                // fetchMoreProgress true, a page of 20 gives 40, while a search or retry result
                // replaces the list. The flag is read here, before the copy below clears it.
                if (state.fetchMoreProgress) {
                    vets.addAll(state.vets)
                }
                // A null staff list adds no rows, so an empty result leaves the list empty or, for
                // load more, unchanged.
                vets.addAll(event.staffCountable.staff.orEmpty())

                // Clears every progress flag except assignInProgress and stores the returned
                // cursor and hasNextPage for the next FetchFirstPageEvent; error keeps its value.
                state.copy(
                    fetchInProgress = false,
                    fetchMoreProgress = false,
                    refreshInProgress = false,
                    searchTextInputInProgress = false,
                    vets = vets,
                    cursor = event.staffCountable.cursor,
                    hasNextPage = event.staffCountable.hasNextPage
                )
            }
            // -------------------------------------------------------
            // Vet filter handlers
            // -------------------------------------------------------
            is OrderResult.SetPendingPrescriptionsVetFilterSuccess -> state.copy(filteredVet = event.vet)
            // -------------------------------------------------------
            // Vet error event handlers
            // -------------------------------------------------------
            is OrderResult.Error -> state.copy(
                fetchInProgress = false,
                fetchMoreProgress = false,
                assignInProgress = false,
                refreshInProgress = false,
                searchTextInputInProgress = false,
                error = event.error
            )
            is UserEvent.Error -> state.copy(
                fetchInProgress = false,
                fetchMoreProgress = false,
                assignInProgress = false,
                refreshInProgress = false,
                error = event.error
            )
            // -------------------------------------------------------
            // Vet assign event handlers
            // -------------------------------------------------------
            is TelvoVikEvent.VetAssignedEvent -> state.copy(assignInProgress = true)
            is OrderResult.UpdatePrescriptionVetSuccess -> state.copy(assignInProgress = false, assignedVet = event.vet)
            is Event.EmptyEvent -> state.copy(error = null)
            // -------------------------------------------------------
            // Other
            // -------------------------------------------------------
            else -> state
        }
    }
}
