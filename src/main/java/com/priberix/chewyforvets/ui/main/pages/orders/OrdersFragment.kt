/*
 * Shows a paged, searchable and filterable list of orders and opens an order's details or the
 * new-order flow. User actions go into processors that observeState merges into one event stream;
 * the presenter, an OrdersViewModel kept in the activity's presenter store, gets the fragment
 * through attach in onResume and gives it back in onPause. Its stateSubject drives all view
 * updates through subscriptions added to viewDisposables in onResume. The calls must run in order:
 * onCreate builds filtersBottomSheet, onCreateView sets binding, onViewCreated sets presenter and
 * the adapter, and onDestroyView clears binding.
 */
package com.priberix.chewyforvets.ui.main.pages.orders

import app.orders.OrderListAdapter
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mapper3.ModelMappers
import androidx.navigation.NavOptions
import androidx.navigation.i_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import base.getActivityComponent
import app.di3.analytics
import app.di3.appointmentRepository
import app.di3.mainActivity
import app.di3.preferences
import app.di3.accountRepository
import app.di3.orderFacade
import app.di3.practiceUseCase
import app.binding.OrderFilterBinding
import app.binding.OrdersBinding
import com.priberix.chewyforvets.R
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import app.zip.DateFormatter
import app.attributes.AttributeDiffCallback
import prescription.ui.OrderViewHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import summary.OrderSummary
import orders.OrdersScrollListener as LoadingItemScrollListener
import orders.OrdersViewModel
import orders.OrdersFragmentViewModel
import orders.OrdersUiEvent
import prescriptions.OrderStatus
import presenter.PresenterView
import presenter.UiEvent
import extensions.setVisible
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import ei.*

class OrdersFragment : BaseFragment(), PresenterView<OrdersFragmentViewModel> {

    override fun isLoginScreen() = true

    // Non-null only between onCreateView and onDestroyView; every use goes through !!, so callers
    // must run inside that window.
    internal var binding: OrdersBinding? = null

    // Fed by the swipe-to-refresh gesture and by a refresh flag read in onResume; merged in
    // observeState.
    private val refreshRequests = PublishProcessor.create<OrdersUiEvent.RefreshEvent>()
    // Fed by OrdersScrollListener when the list settles at its bottom.
    private val loadMoreRequests = PublishProcessor.create<OrdersUiEvent.LoadMoreEvent>()
    private val orderClicks = PublishProcessor.create<OrdersUiEvent.SelectedOrderChangedEvent>()
    // Emits once per tap on the home icon; observeState does not merge it.
    val homeClicks = PublishProcessor.create<Unit>()

    // Its items are swapped only by the list subscription in onResume, which applies a diff
    // against the previous list.
    private lateinit var ordersAdapter: OrderListAdapter
    // Added in onViewCreated and removed once a state's list contains the loading item.
    internal lateinit var onScrollListener: OrdersScrollListener
    // Null until the first list with a loading item; each such list replaces the previous listener
    // with a new one.
    private var loadingScrollListener: RecyclerView.OnScrollListener? = null
    // Built in onCreate, which runs before onCreateView's filter click listener and observeState
    // use it.
    private lateinit var filtersBottomSheet: i_2

    lateinit var presenter: OrdersViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.orders_fragment, container, false)
        .let {
            // Bound before the listeners below, since each one reads binding.
            binding = OrdersBinding.bind(it)
            binding!!.homeIcon.setOnClickListener { homeClicks.onNext(Unit) }
            binding!!.refreshLayout.setOnRefreshListener { refreshRequests.onNext(OrdersUiEvent.RefreshEvent) }
            // Clearing the field makes textChanges emit, so the presenter gets a
            // SearchTextChangedEvent with the empty text.
            binding!!.deleteSearchIcon.setOnClickListener { binding!!.search.setText("") }
            binding!!.filter.setOnClickListener { filtersBottomSheet.j() }
            // The button starts visible.
            binding!!.fab.setVisible(true, View.GONE)
            binding!!.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation, so an order flagged in the back stack entry is looked up
        // when a row is tapped.
        val refreshingOrderId: String =
            (app.mapper2.ModelMappers.getCurrentBackStackEntry(navController, getString(R.string.refreshOrderId), "") as String)
        // Fills the fragment's manager fields from the activity component; the FAB subscription
        // later uses orderManager and analyticsManager.
        requireContext().getActivityComponent().run {
            orderManager = orderFacade
            preferencesManager = analytics
            sessionManager = appointmentRepository
            userManager = accountRepository
            practiceManager = practiceUseCase
            analyticsManager = preferences
            val activity = mainActivity
            val presenterOrderFacade = orderFacade
            // Presenters are kept in the activity's store so they survive view recreation
            val presenterStore = activity.presenterStore
            // The first view creation builds the view model with the order facade and stores it
            // under this key; later ones reuse that instance, so the cast below expects an
            // OrdersViewModel there.
            var storedPresenter = presenterStore.presenters["OrdersFragmentPresenter"]
            if (storedPresenter == null) {
                storedPresenter = OrdersViewModel(presenterOrderFacade)
                presenterStore.presenters["OrdersFragmentPresenter"] = storedPresenter
            }
            presenter = storedPresenter as OrdersViewModel
        }

        ordersAdapter = OrderListAdapter(object : OrderViewHolder.OnOrderClickListener {
            override fun onOrderClicked(order: OrderSummary) {
                val orderBundle = Bundle().apply {
                    putString(getString(R.string.orderId), order.id)
                }
                // The flag is used once: the key is removed from the entry and the details screen
                // gets refreshOrder set to true.
                if (refreshingOrderId == order.id) {
                    app.mapper2.ModelMappers.removeCurrentBackStackEntry(navController, getString(R.string.refreshOrderId))
                    orderBundle.putBoolean(getString(R.string.refreshOrder), true)
                }

                // The selection event goes out before navigation starts.
                orderClicks.onNext(OrdersUiEvent.SelectedOrderChangedEvent(order.id))
                with(navController) {
                    // On tablets the current details screen is popped first and no animation is
                    // given; phones navigate with slide options.
                    if (DateFormatter.isTablet(requireContext())) {
                        popBackStack()
                    }
                    navigate(
                        R.id.orderDetailsFragment,
                        orderBundle,
                        if (!DateFormatter.isTablet(requireContext())) {
                            ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3)
                        } else {
                            null
                        }
                    )
                }
            }
        })
        binding!!.recycler.run {
            adapter = ordersAdapter
            layoutManager = LinearLayoutManager(context)
            // Gets both the list and the fragment so it can emit load-more events and shrink or
            // extend the FAB.
            onScrollListener = OrdersScrollListener(this, this@OrdersFragment)
            addOnScrollListener(onScrollListener)
        }
        hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filtersBottomSheet = i_2(requireContext(), 2)
    }

    override fun onResume() {
        super.onResume()
        // Paired with detach in onPause, so the presenter is attached only while the fragment is
        // resumed.
        presenter.attach(this)

        (app.mapper2.ModelMappers.getCurrentBackStackEntry(navController, getString(R.string.create_order_success_message), "") as String)
            .takeIf { it.isNotEmpty() }
            ?.let {
                // The message is removed before it is shown, so it appears only once; anchoring to
                // the FAB places the snackbar above the button.
                app.mapper2.ModelMappers.removeCurrentBackStackEntry(navController, getString(R.string.create_order_success_message))
                Snackbar.make(binding!!.root, it, Snackbar.LENGTH_LONG).apply {
                    anchorView = binding!!.fab
                    show()
                }
            }

        // Consumes the refresh flag and asks for a refresh, for example after returning from a
        // screen that changed orders.
        if ((app.mapper2.ModelMappers.getCurrentBackStackEntry(navController, getString(R.string.refresh), false) as Boolean) == true) {
            app.mapper2.ModelMappers.removeCurrentBackStackEntry(navController, getString(R.string.refresh))
            refreshRequests.onNext(OrdersUiEvent.RefreshEvent)
        }

        // On each new value of orientationEvents, takes the search text and filter from the latest
        // state and writes them back into the views. withLatestFrom drops events until
        // stateSubject has emitted once. Setting the search text makes textChanges emit again, so
        // the presenter receives the same text back.
        viewDisposables.add(orientationEvents
            .distinctUntilChanged()
            .withLatestFrom(
                presenter.stateSubject,
                BiFunction { _, state -> state.searchText to state.filter }
            )
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.search.setText(it.first)
                // A null filter leaves the sheet untouched, and UNKNOWN checks no button.
                it.second?.let { filterStatus ->
                    with(filtersBottomSheet) {
                        when (filterStatus) {
                            OrderStatus.PENDING_REQUESTS -> {
                                // Each branch passes the status to i on the sheet, then casts i to
                                // OrderFilterBinding and checks the matching radio button.
                                i(OrderStatus.PENDING_REQUESTS)
                                (i as OrderFilterBinding).pendingRequestRadioButton.isChecked =
                                    true
                            }

                            OrderStatus.PENDING_PAYMENT -> {
                                i(OrderStatus.PENDING_PAYMENT)
                                (i as OrderFilterBinding).pendingPaymentRadioButton.isChecked =
                                    true
                            }

                            OrderStatus.ORDER_PLACED -> {
                                i(OrderStatus.ORDER_PLACED)
                                (i as OrderFilterBinding).orderPlacedRadioButton.isChecked =
                                    true
                            }

                            OrderStatus.SHIPPED -> {
                                i(OrderStatus.SHIPPED)
                                (i as OrderFilterBinding).shippedRadioButton.isChecked =
                                    true
                            }

                            OrderStatus.PAYMENT_DECLINED -> {
                                i(OrderStatus.PAYMENT_DECLINED)
                                (i as OrderFilterBinding).paymentDeclinedRadioButton.isChecked =
                                    true
                            }

                            OrderStatus.CANCELED -> {
                                i(OrderStatus.CANCELED)
                                (i as OrderFilterBinding).canceledRadioButton.isChecked =
                                    true
                            }

                            OrderStatus.UNKNOWN -> Unit
                        }
                    }
                }
            })

        // LATEST backpressure and switchMap let a new click drop a clear still in progress.
        // onErrorComplete turns a failed clear into completion, and toSingleDefault then emits
        // Unit, so navigation happens whether or not the draft was cleared.
        viewDisposables.add(binding!!.fab.clicks().toFlowable(BackpressureStrategy.LATEST).switchMap {
            orderManager.orderRepository.clearDraftOrder().onErrorComplete().toSingleDefault(Unit).toFlowable()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            analyticsManager.logEvent(AnalyticsEvent.StartedNewOrderEvent)
            // Resets the stored client search state before opening the client screen.
            resetState()
            val bundle = Bundle().apply {
                putBoolean(getString(R.string.isRxCreateFlow), false)
            }
            navController.navigate(
                R.id.clientsFragment,
                bundle,
                ModelMappers.buildFadeUpOptions(NavOptions.Builder())
            )
        })

        // Keyed on the pair of fetch flag and list items, so it fires only when either changes.
        // The search container collapses while fetching or when the list is empty.
        viewDisposables.add(presenter.stateSubject
            .distinctUntilChanged { state: OrdersFragmentViewModel ->
                state.fetchInProgress to state.toListItems()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                val fetchInProgress = state.fetchInProgress
                val items = state.toListItems()
                // A null list counts as not empty: with null the empty state stays hidden, with an
                // empty list it shows.
                val showEmptyState = items?.isEmpty() == true
                if (fetchInProgress || showEmptyState) {
                    binding!!.searchContainer.setExpanded(false)
                }
                binding!!.emptyState.setVisible(showEmptyState, View.GONE)
                binding!!.searchProgressBar.setVisible(fetchInProgress, View.GONE)
            })

        // Blank text such as spaces hides the delete icon, and so does a fetch in progress even
        // when text is present.
        viewDisposables.add(presenter.stateSubject.map { !it.searchText.isBlank() && !it.fetchInProgress }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding!!.deleteSearchIcon.setVisible(it, View.GONE) })

        viewDisposables.add(presenter.stateSubject.map { it.fetchInProgress }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding!!.searchProgressBar.setVisible(it, View.GONE) })

        // The badge shows whenever any filter is set.
        viewDisposables.add(presenter.stateSubject.map { it.filter != null }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding!!.filtersBadge.setVisible(it, View.GONE) })

        // States with no list are skipped, and repeated lists are dropped. The diff runs in map
        // after observeOn to the main thread, so it is calculated on the main thread.
        viewDisposables.add(presenter.stateSubject
            .filter { it.toListItems() != null }
            .distinctUntilChanged { state: OrdersFragmentViewModel -> state.toListItems()!! }
            .observeOn(AndroidSchedulers.mainThread())
            .map { state ->
                val items = state.toListItems()!!
                // Compares the adapter's current items with the new list.
                val diff = DiffUtil.calculateDiff(AttributeDiffCallback(ordersAdapter.items, items, 1))
                items to diff
            }
            .subscribeOn(yi.a_2.b)
            .subscribe { (items, diff) ->
                binding!!.progressBar.visibility = View.GONE
                // Items are replaced before the diff is dispatched, so the adapter already holds
                // the new list when it is told of changes.
                ordersAdapter.items = items
                diff.dispatchUpdatesTo(ordersAdapter)

                // A list holding the loading item swaps the default scroll listener for one built
                // with these items and scrolls to the last position, for example position 20 in a
                // list of 21.
                if (items.contains(OrderListAdapter.LoadingItem)) {
                    binding!!.recycler.apply {
                        removeOnScrollListener(onScrollListener)
                        loadingScrollListener?.let { removeOnScrollListener(it) }
                        loadingScrollListener = LoadingItemScrollListener(this, this@OrdersFragment, items)
                            .also { addOnScrollListener(it) }
                        scrollToPosition(items.size - 1)
                    }
                }
            })

        viewDisposables.add(presenter.stateSubject.map { it.isRefreshing }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Keeps the swipe-refresh spinner in step with the state's refreshing flag.
                binding!!.refreshLayout.isRefreshing = it
            })

        // Only non-null errors are shown, and the same error twice in a row is shown once.
        viewDisposables.add(presenter.stateSubject
            .filter { it.error != null }
            .map { it.error!! }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showAlert(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views between onDestroyView and the next onCreateView.
        binding = null
    }

    override fun observeState(): Flowable<UiEvent> {
        // Merges load-more, refresh, dismiss, search text, the filter sheet's h stream and order
        // clicks into one event stream. It reads binding, so it is valid only while the view
        // exists.
        return Flowable.mergeArray(
            loadMoreRequests,
            refreshRequests,
            dismissEvents,
            ni.j0_2(binding!!.search.textChanges().c())
                .map { OrdersUiEvent.SearchTextChangedEvent(it.toString()) },
            filtersBottomSheet.h as bi.b_2<UiEvent>,
            orderClicks
        )
    }

    override fun onPause() {
        super.onPause()

        // Detaching here pairs with attach in onResume.
        presenter.detach()
    }

    /**
     * Drops the stored presenter of the client search that a new order starts on, so that screen
     * opens empty.
     */
    private fun resetState() = openPage("ClientsFragmentPresenter" + false)

    // Emits load-more requests at the bottom of the list, shrinks the FAB while scrolling down and
    // extends it otherwise.
    class OrdersScrollListener(
        val recyclerView: RecyclerView, val fragment: OrdersFragment,
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Fires only when scrolling stops and the list cannot scroll further down, so each
            // stop at the bottom sends one LoadMoreEvent.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                && !this.recyclerView.canScrollVertically(1)
            ) {
                // Scrolled to the bottom, request more data
                fragment.loadMoreRequests.onNext(OrdersUiEvent.LoadMoreEvent)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A positive dy means scrolling down; any other value, including zero from a layout
            // pass, extends the FAB.
            if (dy > 0) fragment.binding!!.fab.shrink() else fragment.binding!!.fab.extend()
        }
    }
}
