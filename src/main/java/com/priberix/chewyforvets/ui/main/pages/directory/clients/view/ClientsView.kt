/*
 * Shows a searchable, filterable, pull-to-refresh list of clients, driven by a presenter kept in
 * the activity's presenter store so that its state outlives this view. User input goes out through
 * observeState, which merges several processors, the filter relay and search text changes into one
 * UiEvent stream. State comes back through presenter.stateSubject, which onAttachedToWindow splits
 * into separate subscriptions, each mapping the ClientsViewModel to one concern such as list
 * contents, empty state, spinners, badge or errors. The private predicates and mappers at the
 * bottom each read one piece of the model, and several of the mappers unwrap with !! on the
 * strength of the filter placed before them.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.j_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.OrientationAwareFrameLayout
import app.clients.ClientsAdapter
import app.clients.ClientsDiffCallback
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.DirectoryFragment
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding4.widget.textChangeEvents
import databinding.ClientsFragmentBinding
import di.activityComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import presenter.PresenterView
import presenter.UiEvent
import util.setEnabled
import util.setVisibility
import util.setVisibilityBool
import dashboard.ClientSelectedListener
import dashboard.ClientsEvent
import dashboard.ClientsRefreshListener
import dashboard.ClientsScrollListener
import dashboard.ClientsViewModel
import dashboard.DashboardViewModel as ClientsViewPresenter
import dashboard.FilterClickListener
import dashboard.OneShotScrollListener
import dashboard.SearchClearClickListener
import dashboard.SearchFocusListener
import di.clientsRepository
import di.mainActivity
import di.userSession
import result.Optional
import ei.*

class ClientsView(context: Context, attrs: AttributeSet?) :
    OrientationAwareFrameLayout(context, attrs, 0), PresenterView<ClientsViewModel> {

    interface ClientClickListener {
        fun onClientClick(clientId: String)
    }

    // Inflated with attachToParent true, so the layout root is already a child of this frame and
    // its views can be used in init.
    val binding: ClientsFragmentBinding = ClientsFragmentBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var presenter: ClientsViewPresenter
    // Created per view in init; its activeFilterRelay feeds filter events into observeState, and
    // its filterBinding radio buttons are rewritten when the orientation changes.
    lateinit var bindingNavigator: j_2
    lateinit var adapter: ClientsAdapter
    // Carries ReachedEndEvent values into observeState; as a PublishProcessor it drops anything
    // emitted before observeState is subscribed.
    val clientAddedProcessor = PublishProcessor.create<ClientsEvent.ReachedEndEvent>()
    // Carries RefreshRequestedEvent values into observeState.
    val clientRemovedProcessor = PublishProcessor.create<ClientsEvent.RefreshRequestedEvent>()
    // Carries SearchFocusChangedEvent values into observeState.
    val clientSelectedProcessor = PublishProcessor.create<ClientsEvent.SearchFocusChangedEvent>()
    // A BehaviorProcessor, so a late subscriber to observeState still gets the most recent
    // selected-client event; observeState exposes it only through hide().
    val selectedClientChangedProcessor = BehaviorProcessor.create<ClientsEvent.SelectedClientChangedEvent>()
    // Carries RecyclerScrollPositionChangedEvent values into observeState.
    val searchClearedProcessor = PublishProcessor.create<ClientsEvent.RecyclerScrollPositionChangedEvent>()
    var extendedButtonCallback: DirectoryFragment.ExtendedButtonCallback? = null

    var clientClickListener: ClientClickListener? = null

    // Kept in a field so that the items subscription can remove it once a loading row appears and
    // put a OneShotScrollListener in its place.
    var onScrollListener: RecyclerView.OnScrollListener

    init {
        val component = activityComponent(context)
        val activity = component.mainActivity()
        val clientsRepository = component.clientsRepository()
        val userSession = component.userSession()
        // Reuse the presenter from the activity's store, creating it on first use.
        presenter = activity.presenterStore.presenters.getOrPut("ClientsViewPresenter") {
            // The factory runs only when the key is absent; the cast throws if a value of another
            // type is stored under the same key.
            ClientsViewPresenter(clientsRepository, userSession)
        } as ClientsViewPresenter
        bindingNavigator = j_2(context)
        // Each row selection goes through ClientSelectedListener, which is given this view.
        adapter = ClientsAdapter(ClientSelectedListener(this))
        // The layout's toolbar and step header belong to the order flow's client search (the
        // toolbar is taken out: the directory screen has its own view with that id).
        binding.root.findViewById<android.view.View>(R.id.toolbar).let { (it.parent as android.view.ViewGroup).removeView(it) }
        // The progress container from the shared layout stays hidden here; loading shows through
        // progressBar and searchProgressBar instead.
        binding.root.findViewById<android.view.View>(R.id.progress_container).visibility = android.view.View.GONE
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(context)
        onScrollListener = ClientsScrollListener(binding.recycler, this)
        binding.recycler.addOnScrollListener(onScrollListener)
        binding.refreshLayout.setOnRefreshListener(ClientsRefreshListener(this))
        // Pull-to-refresh stays off until the first state with a non-empty user list turns it on
        // in onAttachedToWindow.
        binding.refreshLayout.isEnabled = false
        binding.deleteSearchIcon.setOnClickListener(SearchClearClickListener(this))
        binding.search.setOnFocusChangeListener(SearchFocusListener(this))
        binding.filter.setOnClickListener(FilterClickListener(this))
    }

    override fun observeState(): Flowable<UiEvent> {
        // mergeArray interleaves the sources as they emit, and an error from any one of them ends
        // the merged stream. skipInitialValue drops the text reported on subscription, so
        // attaching does not send a search for text already in the box. LATEST keeps only the
        // newest text if the consumer lags.
        return Flowable.mergeArray<UiEvent>(
            clientAddedProcessor,
            clientRemovedProcessor,
            dismissDialogProcessor,
            clientSelectedProcessor,
            selectedClientChangedProcessor.hide(),
            bindingNavigator.activeFilterRelay.map { ClientsEvent.ActiveFilterChangedEvent(filter = Optional(it.value)) },
            binding.search.textChangeEvents().skipInitialValue()
                .toFlowable(BackpressureStrategy.LATEST)
                .map(SEARCH_TEXT_MAPPER),
            searchClearedProcessor
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Called before the state subscriptions below; presenter.detach in onDetachedFromWindow is
        // its counterpart.
        presenter.attach(this)

        // On each change of orientation value, restores search text and filter buttons from the
        // latest state; the pair is deduplicated so the same values are not written twice. setText
        // fires a text change, which observeState forwards as a SearchTextChangedEvent.
        onAttachDisposables.add(orientationChangedProcessor.distinctUntilChanged()
            .withLatestFrom(presenter.stateSubject, BiFunction { _: Any, state: ClientsViewModel ->
                Pair(state.searchText, state.activeFilters)
            })
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (searchText, activeFilterState) ->
                binding.search.setText(searchText)
                // activeFilters works as three cases: true checks the active button, false checks
                // the inactive one, and no value leaves both unchecked.
                bindingNavigator.filterBinding.activeRadioButton.isChecked =
                    activeFilterState.hasValue() && activeFilterState.value == true
                bindingNavigator.filterBinding.inactiveRadioButton.isChecked =
                    activeFilterState.hasValue() && activeFilterState.value == false
            }
        )

        // Restores a saved position once per attach. The first state whose scrollPosition is set
        // and differs from the first visible row starts the scroll: for example, saved 12 with row
        // 0 at the top scrolls to 12. take(1) then ends the subscription.
        onAttachDisposables.add(presenter.stateSubject
            .filter(ScrollPositionFilter())
            .map(SCROLL_POSITION_MAPPER)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.recycler.scrollToPosition(it)
            }
        )

        onAttachDisposables.add(presenter.stateSubject
            .map(SEARCH_ACTIVE_MAPPER)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The clear-search icon shows only for non-blank text while no fetch is running.
                setVisibility(binding.deleteSearchIcon, it)
            }
        )

        // The empty state shows when nothing is fetching or refreshing, there are no client items,
        // and a user list has arrived; the users null check keeps it hidden before the first
        // response.
        onAttachDisposables.add(presenter.stateSubject
            .map(EMPTY_STATE_MAPPER)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setVisibility(binding.emptyState, it)
                // Only the true case touches the other views; when it turns false, the items and
                // HAS_ITEMS_MAPPER subscriptions bring back the recycler and the search box.
                if (it) {
                    setEnabled(binding.searchContainer, false)
                    binding.recycler.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                }
            }
        )

        // Runs once, on the first state with a non-empty user list, and ends the initial loading
        // phase.
        onAttachDisposables.add(presenter.stateSubject
            .filter(HasClientsFilter())
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setVisibility(binding.progressBar, false)
                binding.refreshLayout.isEnabled = true
            }
        )

        // Runs once, on the first state with a fetch in progress; from then on the empty state
        // reads as a no-results search message.
        onAttachDisposables.add(presenter.stateSubject
            .filter(LOADING_FILTER)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.emptyStateText.text = context.getString(R.string.generic_no_results_found_message)
                binding.emptyStateIcon.setImageResource(R.drawable.ic_empty_state_search)
            }
        )

        onAttachDisposables.add(presenter.stateSubject
            .map(HAS_ITEMS_MAPPER)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Enables the search box only while client items exist.
                setEnabled(binding.searchContainer, it)
            }
        )

        // Computes each DiffUtil result on the computation scheduler. scan is seeded with the
        // adapter's current items, so after a reattach the first diff is against what is already
        // on screen. skip(1) drops the seed, which has no diff, and distinctUntilChanged skips
        // diffing an equal list.
        onAttachDisposables.add(presenter.stateSubject
            .filter(HAS_LIST_FILTER)
            .map(ITEMS_MAPPER)
            .distinctUntilChanged()
            .observeOn(Schedulers.computation())
            .scan(Pair<List<Any>, DiffUtil.DiffResult?>(adapter.items, null), BiFunction { previous: Pair<List<Any>, DiffUtil.DiffResult?>, newItems: List<Any> ->
                Pair<List<Any>, DiffUtil.DiffResult?>(newItems, DiffUtil.calculateDiff(ClientsDiffCallback(previous.first, newItems, 0)))
            })
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (newItems, diffResult) ->
                adapter.items = newItems
                // Dispatched after adapter.items is replaced, so the adapter already reports the
                // new list when the notify calls arrive.
                diffResult?.dispatchUpdatesTo(adapter)
                setVisibilityBool(binding.recycler, !newItems.isEmpty())

                // A LoadingItem in the list swaps the regular scroll listener for a
                // OneShotScrollListener built from this list, and the list scrolls toward its end
                // so the loading row comes into view.
                if (newItems.contains(ClientsAdapter.LoadingItem)) {
                    with(binding.recycler) {
                        removeOnScrollListener(onScrollListener)
                        addOnScrollListener(OneShotScrollListener(binding.recycler, this@ClientsView, newItems))
                        smoothScrollToPosition(newItems.size)
                    }
                }
            }
        )

        onAttachDisposables.add(presenter.stateSubject
            .map(FETCH_STATE_MAPPER)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.refreshLayout.isRefreshing = it }
        )

        // The search spinner follows fetchInProgress, but only once a user list exists, so it
        // stays out of the first load.
        onAttachDisposables.add(presenter.stateSubject
            .filter(HAS_USERS_FILTER)
            .map(LOADING_STATE_MAPPER)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setVisibility(binding.searchProgressBar, it, View.INVISIBLE) }
        )

        // Deduplicating on the error alone means one dialog per distinct error. For errors A, A,
        // null, A there are two dialogs, because the null in between resets the comparison and is
        // then filtered out.
        onAttachDisposables.add(presenter.stateSubject
            .distinctUntilChanged { it.error }
            .filter(ERROR_MESSAGE_MAPPER)
            .map(ERROR_MESSAGE_EXTRACTOR)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showErrorDialog(message = it) })

        // The badge shows whenever a filter value is set, active or inactive.
        onAttachDisposables.add(
            presenter.stateSubject
                .map(BADGE_VISIBILITY_MAPPER)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setVisibility(binding.filtersBadge, it) }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only detaches; the presenter stays in the activity's store for the next attach.
        presenter.detach()
    }

    // An inner class because it reads the recycler's layout manager; it rejects states whose
    // position is already the first visible row, so those cause no scroll.
    private inner class ScrollPositionFilter :
        Predicate<ClientsViewModel> {
        @Throws(Exception::class)
        override fun test(it: ClientsViewModel): Boolean {
            val mappedPosition = it.scrollPosition

            return (mappedPosition != null &&
                    mappedPosition.toInt() != (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        }
    }


    private object SCROLL_POSITION_MAPPER :
        Function<ClientsViewModel, Int> {
        @Throws(Exception::class)
        override fun apply(it: ClientsViewModel): Int {
            // The !! relies on ScrollPositionFilter having passed only states with a non-null
            // scrollPosition.
            return it.scrollPosition!!
        }
    }

    private object EMPTY_STATE_MAPPER :
        Function<ClientsViewModel, Boolean> {
        @Throws(Exception::class)
        override fun apply(it: ClientsViewModel): Boolean {
            return !it.fetchInProgress
                    && !it.fetchMoreInProgress
                    && !it.isRefreshing
                    && (it.buildClientItems()?.isEmpty() ?: true)
                    && (it.userCountable?.users != null)
        }
    }

    private object HAS_ITEMS_MAPPER :
        Function<ClientsViewModel, Boolean> {
        override fun apply(it: ClientsViewModel): Boolean {
            // A null item list counts as empty, so the result is true only for a non-null,
            // non-empty list.
            return !(it.buildClientItems()?.isEmpty() ?: true)
        }
    }

    private object LOADING_FILTER :
        Predicate<ClientsViewModel> {
        @Throws(Exception::class)
        override fun test(it: ClientsViewModel): Boolean {
            return it.fetchInProgress
        }
    }

    private object SEARCH_ACTIVE_MAPPER :
        Function<ClientsViewModel, Boolean> {
        @Throws(Exception::class)
        override fun apply(it: ClientsViewModel): Boolean {
            return !it.searchText.isBlank() && !it.fetchInProgress
        }
    }

    private object HAS_LIST_FILTER :
        Predicate<ClientsViewModel> {
        override fun test(it: ClientsViewModel): Boolean {
            // Only a null list is rejected; an empty list still passes, so the items subscription
            // can clear the adapter.
            return it.buildClientItems() != null
        }
    }

    private object ITEMS_MAPPER :
        Function<ClientsViewModel, List<Any>> {
        @Throws(Exception::class)
        override fun apply(it: ClientsViewModel): List<Any> {
            // The !! relies on HAS_LIST_FILTER having removed states with a null item list.
            return it.buildClientItems()!!
        }
    }

    private class HasClientsFilter :
        Predicate<ClientsViewModel> {
        @Throws(Exception::class)
        override fun test(it: ClientsViewModel): Boolean {
            // A new instance is made per subscription; a null user list counts as empty.
            return it.userCountable?.users?.isNotEmpty() ?: false
        }
    }

    private object FETCH_STATE_MAPPER :
        Function<ClientsViewModel, Boolean> {
        @Throws(Exception::class)
        override fun apply(it: ClientsViewModel): Boolean {
            return it.isRefreshing
        }
    }

    private object LOADING_STATE_MAPPER :
        Function<ClientsViewModel, Boolean> {
        @Throws(Exception::class)
        override fun apply(it: ClientsViewModel): Boolean {
            return it.fetchInProgress
        }
    }

    private object ERROR_MESSAGE_MAPPER :
        Predicate<ClientsViewModel> {
        @Throws(Exception::class)
        override fun test(t: ClientsViewModel): Boolean {
            return t.error != null
        }
    }

    private object HAS_USERS_FILTER :
        Predicate<ClientsViewModel> {
        @Throws(Exception::class)
        override fun test(it: ClientsViewModel): Boolean {
            // Passes once users is non-null, even if the list is empty.
            return it.userCountable?.users != null
        }
    }

    private object ERROR_MESSAGE_EXTRACTOR :
        Function<ClientsViewModel, String> {
        @Throws(Exception::class)
        override fun apply(it: ClientsViewModel): String {
            // The !! relies on ERROR_MESSAGE_MAPPER having removed states with a null error.
            return it.error!!
        }
    }

    private object BADGE_VISIBILITY_MAPPER :
        Function<ClientsViewModel, Boolean> {
        @Throws(Exception::class)
        override fun apply(it: ClientsViewModel): Boolean {
            // hasValue is true for either filter choice and false only when no filter is set.
            return it.activeFilters.hasValue()
        }
    }

    private object SEARCH_TEXT_MAPPER :
        Function<TextViewTextChangeEvent, ClientsEvent.SearchTextChangedEvent> {
        override fun apply(textViewTextChangeEvent: TextViewTextChangeEvent): ClientsEvent.SearchTextChangedEvent {
            // toString takes the event's text as a String at the time of the change.
            return ClientsEvent.SearchTextChangedEvent(textViewTextChangeEvent.text.toString())
        }
    }
}
