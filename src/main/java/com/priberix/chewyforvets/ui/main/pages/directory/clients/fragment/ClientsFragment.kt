/*
 * Shows a searchable client list and, when a client is chosen, navigates to e-mail confirmation,
 * the client's details, or pet selection, depending on the rxCreateFlow flag read from the
 * arguments. User input leaves as SearchEvent values through the PublishSubjects merged in
 * observeState, and the presenter's ClientsFragmentState stream comes back into onStart. There,
 * each subscription maps one slice of that state onto one part of the view. The calls run in
 * order: onCreate reads the flag and builds the adapter, onCreateView inflates the binding and
 * wires the list, onViewCreated fetches the presenter, and onStart attaches it and subscribes
 * until onStop detaches it.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.MainActionsSubject
import app.base.getActivityComponent
import app.di3.*
import app.binding.ClientsFragmentBinding
import app.clients.ClientsAdapter
import app.clients.ClientsDiffCallback
import app.clients2.ClientsFragmentPresenter
import app.clients2.ClientsFragmentState
import app.clients2.ClientsScrollListener
import app.clients2.ClientsViewModelProvider
import app.clients2.FocusState
import app.clients2.SearchEvent
import app.navigation.buildSlideOptionsWithDefaults
import app.staff.UserSummary
import app.util.enableWithVisibility
import app.util.focusAndShowKeyboard
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.setupToolbar
import app.util.trackEvent
import com.priberix.chewyforvets.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import presenter.PresenterView
import presenter.UiEvent

/**
 * Clients Fragment.
 */
class ClientsFragment : BaseFragment(), PresenterView<ClientsFragmentState> {

    companion object {
        /**
         * Compared with the new scroll state in LoadMoreScrollListener; 0 is RecyclerView's idle
         * state, so load-more fires only once scrolling has stopped.
         */
        private const val ZERO_INDEX = 0
    }

    /**
     * Assigned in onViewCreated, which runs before onStart calls attach on it.
     */
    private lateinit var presenter: ClientsFragmentPresenter
    /**
     * PublishSubject delivers only to current subscribers, so events emitted while nothing
     * subscribes to the merged observeState stream are not replayed. This one emits
     * RefreshRequested when the list is idle at its bottom.
     */
    private val loadMoreSubject = PublishSubject.create<SearchEvent.RefreshRequested>()
    /**
     * Fed by pull-to-refresh, which sends SearchSubmitted rather than a separate refresh event.
     */
    private val refreshSubject = PublishSubject.create<SearchEvent.SearchSubmitted>()
    private val userClickSubject = PublishSubject.create<SearchEvent.ClientSelected>()
    /**
     * Carries focus changes so the state's searchHasFocus can gate the main-event handling in
     * onStart.
     */
    private val searchFocusSubject = PublishSubject.create<SearchEvent.SearchFocusChanged>()
    private val retrySubject = PublishSubject.create<UiEvent>()
    /**
     * Set once in onCreate, defaulting to false. It picks the title, hint, progress views,
     * analytics event, presenter key and navigation targets.
     */
    private var rxCreateFlow: Boolean = false
    /**
     * Non-null only between onCreateView and onDestroyView. Every subscription in onStart
     * dereferences it with !!, so they rely on running while the view exists.
     */
    private var binding: ClientsFragmentBinding? = null
    private lateinit var clientsAdapter: ClientsAdapter
    /**
     * Kept in a field so the list subscription in onStart can remove this same instance when it
     * swaps in a ClientsScrollListener.
     */
    lateinit var onScrollListener: LoadMoreScrollListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ClientsFragmentBinding.bind(
            inflater.inflate(
                R.layout.clients_fragment,
                container,
                false,
            ),
        )
        binding!!.apply {
            // The title is find_client in the Rx-create flow and create_order_title otherwise.
            toolbar.setupToolbar(
                2,
                requireContext().getString(if (rxCreateFlow) R.string.find_client else R.string.create_order_title),
                backListener = { navigateBack() })
            // The step progress is shown only outside the Rx-create flow, and the select-client
            // message only inside it.
            progressContainer.setVisibleOrGone(!rxCreateFlow)
            selectClientMessage.setVisibleOrGone(rxCreateFlow)
            search.hint =
                requireContext().getString(if (rxCreateFlow) R.string.search_by_name_phone_email else R.string.search_for_client)
            recycler.apply {
                adapter = clientsAdapter
                layoutManager = LinearLayoutManager(context)
                // The listener gets the fragment so it can emit on loadMoreSubject, which is
                // private to the fragment.
                this@ClientsFragment.onScrollListener =
                    LoadMoreScrollListener(this, this@ClientsFragment)
                addOnScrollListener(this@ClientsFragment.onScrollListener)
            }
            refreshLayout.setOnRefreshListener {
                refreshSubject.onNext(SearchEvent.SearchSubmitted)
            }
            // Pull-to-refresh starts disabled, and it is enabled whenever the state carries
            // users.
            refreshLayout.isEnabled = false
            deleteSearchIcon.setOnClickListener {
                // Only the field's text is cleared here; no SearchEvent is sent directly from this
                // click.
                binding!!.search.setText("")
            }
            search.setOnFocusChangeListener { _, hasFocus ->
                searchFocusSubject.onNext(SearchEvent.SearchFocusChanged(hasFocus))
            }
        }

        // The binding was created with attachToParent false, so the fragment framework attaches
        // this root itself.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means any later binding!! access throws instead of touching a
        // dead view.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Attached before the state subscriptions below; onStop undoes it with detach.
        presenter.attach(this)
        // On each orientation event the latest searchText is written back into the field, and the
        // cursor moves to the end. For example, "ann" gives setText("ann") and selection 3.
        // distinctUntilChanged skips a rewrite when the text has not changed since the last one.
        viewDisposables += orientationEvents
            .withLatestFrom(presenter.getStateSubject()) { _, uiState ->
                uiState.searchText
            }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text: String? ->
                binding!!.apply {
                    search.setText(text ?: "")
                    if (search.length() > 0) {
                        search.setSelection(search.length())
                    }
                }
            }
        // "== true" treats a null offerMivelia as false, so the five-step variant is used.
        viewDisposables +=
            presenter.getStateSubject().map { uiState -> uiState.offerMivelia == true }.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        // With mivelia the order flow has 6 steps, otherwise 5. The title text
                        // changes to match.
                        binding!!.progress.max = 6
                        binding!!.progressTitle.text = getString(R.string.create_order_step1)
                    } else {
                        binding!!.progress.max = 5
                        binding!!.progressTitle.text =
                            getString(R.string.create_order_step1_no_mivelia)
                    }
                }
        // The delete icon shows only for non-blank text while no fetch is running. Text of "  "
        // hides it because it is blank.
        viewDisposables +=
            presenter.getStateSubject().map { uiState ->
                uiState.searchText.isNotBlank() && !uiState.fetchInProgress
            }.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribe { showDeleteSearchIcon ->
                    binding!!.apply {
                        deleteSearchIcon.setVisibleOrGone(showDeleteSearchIcon)
                    }
                }
        // The empty state needs every condition at once. For example, with searchText "zz", no
        // fetch, refresh or typing in progress, and no visible users, it is shown.
        viewDisposables +=
            presenter.getStateSubject().map { uiState ->
                !uiState.fetchInProgress
                        && !uiState.fetchMoreInProgress
                        && !uiState.isRefreshing
                        && uiState.getVisibleUsers().isEmpty()
                        && !uiState.searchTextInputInProgress
                        && uiState.searchText.length > 0
            }.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showEmptyState ->
                    binding!!.emptyState.setVisibleOrGone(showEmptyState)

                    // Only the shown case disables the search container and hides the list. When
                    // the empty state goes away, the users-based subscriptions below restore them.
                    if (showEmptyState) {
                        binding!!.searchContainer.enableWithVisibility(false)
                        binding!!.recycler.visibility = View.GONE
                    }
                }
        // Enables pull-to-refresh on every state that has users. Nothing in this class sets it
        // back to false.
        viewDisposables += ni.m0(
            presenter.getStateSubject()
                .filter { uiState -> !uiState.users.isNullOrEmpty() }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.refreshLayout.isEnabled = true
            }
        // Each state with a fetch in progress resets the empty-state text and icon to the search
        // no-results variant.
        viewDisposables += ni.m0(
            presenter.getStateSubject()
                .filter { uiState -> uiState.fetchInProgress }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.emptyStateText.text =
                    getString(R.string.generic_no_results_found_message)
                binding!!.emptyStateIcon.setImageResource(R.drawable.ic_empty_state_search)
            }
        // The search container is enabled only while there are visible users to search among.
        viewDisposables += presenter.getStateSubject()
            .map { uiState -> uiState.getVisibleUsers().isNotEmpty() }.distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { enable ->
                binding!!.searchContainer.enableWithVisibility(enable)
            }
        // The diff is taken against the adapter's current items and applied on the main thread.
        viewDisposables += presenter.getStateSubject()
            .map { it -> it.getVisibleUsers() }.distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .map { newItems ->
                val currentList = clientsAdapter.getItems()
                // The diff is computed from the adapter's current items against the new list, so
                // it must run before setItems replaces them.
                val diffResult =
                    DiffUtil.calculateDiff(
                        ClientsDiffCallback(
                            currentList,
                            newItems
                        )
                    )
                Pair(newItems, diffResult)
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { pair ->
                clientsAdapter.setItems(pair.first)
                pair.second.dispatchUpdatesTo(clientsAdapter)

                binding!!.apply {
                    // The list is shown only when it has items.
                    recycler.setVisible(pair.first.isNotEmpty())

                    // When the list ends with a loading row, the original load-more listener is
                    // removed and a ClientsScrollListener built from these items is added. The
                    // list then scrolls to the last position, so 21 items give position 20.
                    if (pair.first.contains(ClientsAdapter.LoadingItem)) {
                        recycler.removeOnScrollListener(onScrollListener)
                        recycler.addOnScrollListener(
                            ClientsScrollListener(
                                recycler,
                                this@ClientsFragment,
                                pair.first
                            )
                        )
                        recycler.scrollToPosition(pair.first.size - 1)
                    }
                }
            }
        viewDisposables +=
            presenter.getStateSubject().map { uiState -> uiState.isRefreshing }
                .distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.refreshLayout.isRefreshing = it
                }
        // The search spinner shows only while fetching with non-empty text. When hidden it is made
        // INVISIBLE, keeping its layout space.
        viewDisposables +=
            presenter.getStateSubject()
                .map { uiState -> uiState.fetchInProgress && uiState.searchText.length > 0 }
                .distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribe { fetchInProgress ->
                    binding!!.apply {
                        searchProgressBar.setVisibleOrGone(fetchInProgress, View.INVISIBLE)
                    }
                }

        // Only states whose error is non-null reach showAlert, which makes the !! in the map
        // valid.
        viewDisposables += ni.i(presenter.getStateSubject()) { uiState: ClientsFragmentState ->
            uiState.error
        }
            .filter { it.error != null }
            .map { it.error!! }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showAlert(it)
            }

        // Drop the search focus on main events while the search field is focused.
        viewDisposables += observeMainEvents()
            .withLatestFrom(
                presenter.getStateSubject().filter {
                    // Only states with a focused search field feed withLatestFrom. RxJava drops
                    // main events that arrive before any such state has been emitted.
                    it.searchHasFocus
                },
                { _: MainActionsSubject.MainUiEvent, vm: ClientsFragmentState ->
                    vm.searchHasFocus
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Uses the same key string as the presenter lookup in onViewCreated.
                openPage("ClientsFragmentPresenter" + rxCreateFlow)
                if (it) {
                    binding!!.search.clearFocus()
                }
            }

        // Navigation happens only when the selection succeeded and a client is present. The client
        // counts as new when both its customer id and its account e-mail field are null.
        viewDisposables += ni.i(presenter.getStateSubject()) { uiState: ClientsFragmentState ->
            Pair(uiState.setSelectedClientSuccess, uiState.selectedClient)
        }
            .filter { uiState -> uiState.setSelectedClientSuccess && uiState.selectedClient != null }
            .map { uiState ->
                Pair(
                    (uiState.selectedClient!!),
                    (uiState.selectedClient!!.chewyCustomerId == null && uiState.selectedClient!!.chewyEmail == null)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { clientAndIsNewUserPair: Pair<UserSummary, Boolean> ->
                val client = clientAndIsNewUserPair.first
                // A new client outside the Rx-create flow goes to e-mail confirmation and stops
                // there. Inside that flow it falls through to pet selection like any other client.
                if (clientAndIsNewUserPair.second) {
                    if (rxCreateFlow) {
                    } else {
                        // A client with no shop account confirms the e-mail first; that step
                        // goes on to the client's details.
                        navController.navigate(
                            R.id.emailConfirmationFragment,
                            Bundle().apply {
                                putString(getString(R.string.clientId), client.id)
                                putString(getString(R.string.email), client.email)
                            },
                            NavOptions.Builder().buildSlideOptionsWithDefaults()
                        )
                        return@subscribe
                    }
                }
                if (rxCreateFlow) {
                    // The keyboard opened by the search field is hidden before leaving for pet
                    // selection.
                    hideKeyboard()
                    navController.navigate(
                        R.id.rxSelectPetFragment, Bundle().apply {
                            putString(getString(R.string.clientEmail), client.email)
                            putString(getString(R.string.clientId), client.id)
                        },
                        NavOptions.Builder().buildSlideOptionsWithDefaults()
                    )
                } else {
                    // Outside the Rx-create flow, a known client opens its details page, keyed by
                    // the client id.
                    navController.navigate(
                        R.id.userDetailsFragment,
                        Bundle().apply { putString(getString(R.string.user_id_extra), client.id) },
                        NavOptions.Builder().buildSlideOptionsWithDefaults()
                    )
                }
            }
        // Any main event clears the search text, including events the focus handler above ignored.
        viewDisposables += observeMainEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.search.setText("")
            }
    }

    override fun onStop() {
        super.onStop()
        // Paired with attach in onStart, so the presenter is attached only while the fragment is
        // started.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val startingFocusState = FocusState(
            isRxCreate = rxCreateFlow
        )
        // Assigns the repositories and managers that the fragment uses, from the activity
        // component.
        val component = getActivityComponent(requireContext())
        notificationManager = component.notificationManager
        userRepository = component.userRepository
        orderRepository = component.orderRepository
        cartRepository = component.cartRepository
        analyticsManager = component.analyticsManager
        // The key includes the flag, for example "ClientsFragmentPresentertrue", so the two flows
        // never share one presenter. The provider is given the starting FocusState built from the
        // same flag.
        presenter = component.mainActivity.orCreatePresenter(
            "ClientsFragmentPresenter" + startingFocusState.isRxCreate,
            ClientsViewModelProvider(
                startingFocusState,
                component.orderRepository,
                component.notificationManager,
                component.cartRepository
            )
        ) as ClientsFragmentPresenter

        // Analytics fire only on a fresh creation, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null) {
            if (rxCreateFlow) {
                trackEvent("New Rx: Viewed Search Clients", analyticsManager)
            } else {
                trackEvent("Draft: Search Client", analyticsManager)
            }
        }
        binding!!.search.focusAndShowKeyboard()
    }

    override fun observeState(): Observable<UiEvent> {
        // Each text change becomes a SearchTextChanged carrying the current string.
        val textViewTextObservable = ni.j0(gh.e(binding!!.search).c()).map { charSequence ->
            SearchEvent.SearchTextChanged(
                charSequence.toString()
            )
        }

        // All input sources are merged into one stream, with events interleaved in the order they
        // occur.
        return Observable.mergeArray(
            loadMoreSubject,
            refreshSubject,
            dismissEvents.toObservable(),
            searchFocusSubject,
            textViewTextObservable.toObservable(),
            userClickSubject,
            retrySubject
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is false when arguments are missing or lack the key.
        rxCreateFlow = arguments?.getBoolean(getString(R.string.isRxCreateFlow), false) ?: false
        // The adapter is built here because onCreateView assigns it to the list, and onCreate runs
        // first.
        clientsAdapter = ClientsAdapter(object : ClientsAdapter.ClientSelectionListener {
            override fun onClientSelected(user: UserSummary) {
                // Selection calls openPage with the presenter key before the ClientSelected event
                // goes to the presenter.
                openPage("ClientsFragmentPresenter" + rxCreateFlow)
                userClickSubject.onNext(SearchEvent.ClientSelected(user))
            }
        })
    }

    class LoadMoreScrollListener(
        private val view: RecyclerView,
        private val fragment: ClientsFragment
    ) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // canScrollVertically(1) is false when the list cannot move further down, that is, at
            // its bottom.
            if (newState == ZERO_INDEX && !view.canScrollVertically(1)) {
                fragment.loadMoreSubject.onNext(SearchEvent.RefreshRequested)
            }
        }
    }
}
