/*
 * Hosts the pending prescriptions list screen. It inflates its layout, binds the child views by
 * hand, reuses one view model kept in the activity's presenter store, and turns that view model's
 * state stream into UI updates. User actions enter a set of processors, and observeState merges
 * them into a single event stream. On attach, the presenter is attached and renderState subscribes
 * a series of streams. Each stream maps the state through one small extractor object, usually
 * drops unchanged values, and updates one part of the UI on the main thread. init must finish
 * before attach, because every subscriber reads binding and presenter.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import app.prescriptions.adapter.PrescriptionAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.widget.OrientationAwareFrameLayout
import androidx.viewbinding.ViewBindings
import app.clients.ClientsDiffCallback
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.PrescriptionsFragment.ExtendedButtonCallback
import com.priberix.domain.user.dto.details.StaffDetails
import com.google.android.material.appbar.AppBarLayout
import databinding.PendingPrescriptionsBinding
import extensions.setVisible
import app.base.getActivityComponent
import app.di3.mainActivity
import app.di3.notificationManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import prescriptions.pending.ClearFilterClickListener
import prescriptions.pending.OneShotScrollListener
import prescriptions.pending.PendingPrescriptionsEvent
import prescriptions.pending.PendingPrescriptionsScrollListener
import prescriptions.pending.PendingPrescriptionsState
import prescriptions.pending.PendingPrescriptionsViewModel
import prescriptions.pending.PendingRefreshListener
import prescriptions.pending.PrescriptionClickHandler
import presenter.PresenterView
import presenter.UiEvent
import ei.*

class PendingPrescriptionsView(context: Context, attrs: AttributeSet?) : OrientationAwareFrameLayout(context, attrs, 0),
    PresenterView<PendingPrescriptionsState> {
    // Built by initViews from the looked-up children. Every render subscriber reads views through
    // it, so it has to be assigned before renderState runs.
    private lateinit var binding: PendingPrescriptionsBinding
        private set
    // Fetched from the activity's presenter store under a fixed key, so a recreated view picks up
    // the same view model and its state.
    lateinit var presenter: PendingPrescriptionsViewModel
    // Holds the list currently shown. Each new diff is computed against adapter.items.
    private lateinit var adapter: PrescriptionAdapter
    // Kept as a field so that it can be unregistered when the marker item appears.
    internal lateinit var scrollListener: PendingPrescriptionsScrollListener

    // PublishProcessors only deliver events emitted after something has subscribed. An event sent
    // before the presenter subscribes to observeState reaches no one.
    internal val reachedBottomProcessor = PublishProcessor.create<PendingPrescriptionsEvent.ReachedBottomEvent>()
    internal val refreshProcessor = PublishProcessor.create<PendingPrescriptionsEvent.RefreshRequestedEvent>()
    // A BehaviorProcessor keeps the latest selection and replays it to each new subscriber.
    val selectedPrescriptionChangedProcessor = BehaviorProcessor.create<PendingPrescriptionsEvent.SelectedPrescriptionChangedEvent>()
    internal val scrollPositionProcessor = PublishProcessor.create<PendingPrescriptionsEvent.ScrollPositionChangedEvent>()
    internal val filterByVetProcessor = PublishProcessor.create<PendingPrescriptionsEvent.FilterByVetChangedEvent>()

    var onPrescriptionClickListener: OnPrescriptionClickListener? = null
    var filterByVetListener: FilterByVetListener? = null
    var extendedButtonCallback: ExtendedButtonCallback? = null

    init {
        // The layout is inflated with attachToRoot set to false and then added explicitly, so root
        // is the layout's own root view rather than this FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.pending_prescriptions_view, this, false)
        addView(root)
        initViews(root)
    }

    // All lookups run before anything is wired. A missing child aborts with a NullPointerException
    // that names the resource, so a half-built binding is never used.
    private fun initViews(root: View) {
        // bind the views, failing on the first one that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val chevronClickContainer =
                ViewBindings.findChildViewById<View>(root, R.id.chevron_click_container) as FrameLayout?
                        ?: missingView(R.id.chevron_click_container)
        val emptyState = ViewBindings.findChildViewById<View>(root, R.id.empty_state) as ConstraintLayout?
                ?: missingView(R.id.empty_state)
        // The icon and text are only checked for presence. The binding constructor does not take
        // them.
        ViewBindings.findChildViewById<View>(root, R.id.empty_state_icon) as ImageView?
                ?: missingView(R.id.empty_state_icon)
        ViewBindings.findChildViewById<View>(root, R.id.empty_state_text) as TextView?
                ?: missingView(R.id.empty_state_text)
        val filterCardView = ViewBindings.findChildViewById<View>(root, R.id.filter_card_view) as CardView?
                ?: missingView(R.id.filter_card_view)
        val filterChevron = ViewBindings.findChildViewById<View>(root, R.id.filter_chevron) as ImageView?
                ?: missingView(R.id.filter_chevron)
        val filterClear = ViewBindings.findChildViewById<View>(root, R.id.filter_clear) as ImageView?
                ?: missingView(R.id.filter_clear)
        val filterClickContainer =
                ViewBindings.findChildViewById<View>(root, R.id.filter_vet_clickable_container) as FrameLayout?
                        ?: missingView(R.id.filter_vet_clickable_container)
        val filteredBy = ViewBindings.findChildViewById<View>(root, R.id.filtered_by) as TextView?
                ?: missingView(R.id.filtered_by)
        val progressBar = ViewBindings.findChildViewById<View>(root, R.id.progress_bar) as ProgressBar?
                ?: missingView(R.id.progress_bar)
        val recyclerPendingPrescription =
                ViewBindings.findChildViewById<View>(root, R.id.recycler_pending_prescription) as RecyclerView?
                        ?: missingView(R.id.recycler_pending_prescription)
        val refreshLayout = ViewBindings.findChildViewById<View>(root, R.id.refresh_layout) as SwipeRefreshLayout?
                ?: missingView(R.id.refresh_layout)
        val searchContainer = ViewBindings.findChildViewById<View>(root, R.id.search_container) as AppBarLayout?
                ?: missingView(R.id.search_container)
        // the root view must be a CoordinatorLayout
        root as CoordinatorLayout

        // The arguments are passed by position, in the same order as the constructor, so a new
        // view must be added here in the matching position.
        binding = PendingPrescriptionsBinding(
                chevronClickContainer,
                emptyState,
                filterCardView,
                filterChevron,
                filterClear,
                filterClickContainer,
                filteredBy,
                progressBar,
                recyclerPendingPrescription,
                refreshLayout,
                searchContainer
        )

        val activityComponent = context.getActivityComponent()
        val mainActivity = activityComponent.mainActivity
        val notificationManager = activityComponent.notificationManager
        val presenterStore = mainActivity.presenterStore
        // The first view under this key creates the view model and stores it. Every later view
        // gets the stored instance back, so constructor arguments such as notificationManager come
        // only from the first creation.
        var storedPresenter = presenterStore.presenters["PendingPrescriptionsViewPresenter"]
        if (storedPresenter == null) {
            storedPresenter = PendingPrescriptionsViewModel(notificationManager)
            presenterStore.presenters["PendingPrescriptionsViewPresenter"] = storedPresenter
        }

        // The cast fails with a ClassCastException if something of another type was stored under
        // this key.
        presenter = storedPresenter as PendingPrescriptionsViewModel

        val adapter = PrescriptionAdapter(PrescriptionClickHandler(this))
        this.adapter = adapter

        recyclerPendingPrescription.adapter = adapter

        recyclerPendingPrescription.layoutManager = LinearLayoutManager(context)
        // Registered here so that its removal in the items subscriber matches this exact instance.
        scrollListener = PendingPrescriptionsScrollListener(recyclerPendingPrescription, this)
        recyclerPendingPrescription.addOnScrollListener(scrollListener)

        refreshLayout.setOnRefreshListener(PendingRefreshListener(this))

        // The filter card is shown unconditionally at setup. The filter stream controls only its
        // icons and text.
        filterCardView.setVisible(true)

        filterClickContainer.setOnClickListener(ClearFilterClickListener(this))
    }

    // Combines every user-event source into one stream for the presenter. Events are forwarded as
    // they arrive, and the selection stream keeps only its latest value when the consumer falls
    // behind.
    override fun observeState(): Flowable<UiEvent> {
        return Flowable.mergeArray<UiEvent>(
            dismissDialogProcessor,
            reachedBottomProcessor,
            refreshProcessor,
            selectedPrescriptionChangedProcessor.onBackpressureLatest(),
            scrollPositionProcessor,
            filterByVetProcessor
        )
    }

    // Each subscription below comes from presenter.stateSubject. Views are only touched after
    // observeOn(mainThread), and each Disposable goes into onAttachDisposables.
    private fun renderState() {
        val stateObservable = presenter.stateSubject

        // Keeps states that carry a scroll position different from the first visible row. Example:
        // with position 12 and first visible 12, the state is skipped; with first visible 3, the
        // list scrolls to 12.
        val scrollPositionObservable = stateObservable.filter(Predicate<PendingPrescriptionsState> {
            val scrollPosition = it.scrollPosition
            scrollPosition != null &&
                scrollPosition != (binding.recyclerPendingPrescription.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        })
        // take(1) limits the restore to a single scroll per renderState call, so later position
        // updates do not move the list.
        val scrollPositionFlowable = scrollPositionObservable.map(ScrollPositionExtractor).take(1).observeOn(AndroidSchedulers.mainThread())
        val scrollPositionSubscriber = scrollPositionFlowable.subscribe { binding.recyclerPendingPrescription.scrollToPosition(it) }
        onAttachDisposables.add(scrollPositionSubscriber)

        // Collapses the app bar when a fetch starts. A false value changes nothing here.
        val fetchFlowable = stateObservable.map(FilterStateExtractor).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val fetchSubscriber = fetchFlowable.subscribe {
            if (it) {
                binding.searchContainer.setExpanded(false)
            }
        }
        onAttachDisposables.add(fetchSubscriber)

        // The empty-state view follows the flag in both directions. Only when the flag is true
        // does it also collapse the app bar and hide the progress bar.
        val emptyStateFlowable = stateObservable.map(EmptyStateCheck).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val emptyStateSubscriber = emptyStateFlowable.subscribe {
            if (it) {
                binding.searchContainer.setExpanded(false)
                binding.progressBar.setVisible(false)
            }
            binding.emptyState.setVisible(it)
        }
        onAttachDisposables.add(emptyStateSubscriber)

        val loadingFlowable = stateObservable.map(LoadingFlag).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val loadingSubscriber = loadingFlowable.subscribe {
            binding.refreshLayout.setRefreshing(it)
        }
        onAttachDisposables.add(loadingSubscriber)

        // Fires at most once, on the first state without items, and disables swipe-to-refresh
        // until the has-items stream enables it again.
        val noPrescriptionsFlowable =
            stateObservable.map(NoPrescriptionsCheck).filter(BooleanPassthrough).take(1).observeOn(AndroidSchedulers.mainThread())
        val noPrescriptionsSubscriber = noPrescriptionsFlowable.subscribe {
            binding.refreshLayout.setEnabled(false)
        }
        onAttachDisposables.add(noPrescriptionsSubscriber)

        // Fires once, on the first state with a non-null list. It enables swipe refresh, removes
        // the progress bar from layout, and shows the search bar.
        val hasPrescriptionsFlowable =
            stateObservable.map(HasPrescriptions).filter(BooleanIdentity).take(1).observeOn(AndroidSchedulers.mainThread())
        val hasPrescriptionsSubscriber = hasPrescriptionsFlowable.subscribe {
            binding.refreshLayout.setEnabled(true)
            binding.progressBar.setVisibility(View.GONE)
            binding.searchContainer.setVisibility(View.VISIBLE)
        }
        onAttachDisposables.add(hasPrescriptionsSubscriber)

        // Lists are compared element by element through List.equals, so an identical list in a new
        // state starts no diff.
        val itemsFlowable = stateObservable.filter(HasPrescriptionsList).distinctUntilChanged(PrescriptionListExtractor)
            .observeOn(AndroidSchedulers.mainThread()).map(
            object : Function<PendingPrescriptionsState, Pair<List<Any>, DiffUtil.DiffResult>> {
                override fun apply(t: PendingPrescriptionsState): Pair<List<Any>, DiffUtil.DiffResult> {
                    // Reads the list the adapter shows right now. That is correct only because
                    // adapter.items is replaced after this step, in the subscriber.
                    val oldItems = adapter.items
                    val newList = t.toItems()!!

                    val diffResult = DiffUtil.calculateDiff(ClientsDiffCallback(oldItems, newList, 5))
                    return bj.c_2(newList, diffResult)
                }
            }).subscribeOn(Schedulers.io())
        val itemsSubscriber = itemsFlowable.subscribe { pair ->
            val newList = pair.first
            val diffResult = pair.second

            // The new list is set before dispatchUpdatesTo, so the insert, remove and change
            // notifications are resolved against the new contents.
            adapter.items = newList
            diffResult.dispatchUpdatesTo(adapter)

            binding.recyclerPendingPrescription.setVisible(true)
            binding.progressBar.setVisible(false)
            // the marker item is present: swap the scroll listener and scroll to the last item
            if (newList.contains(PrescriptionAdapter.EmptyMarker)) {
                val recycler = binding.recyclerPendingPrescription
                // Removing the regular listener first leaves only the OneShotScrollListener
                // registered while the list scrolls to the marker.
                recycler.removeOnScrollListener(scrollListener)
                recycler.addOnScrollListener(OneShotScrollListener(recycler, this@PendingPrescriptionsView, newList))
                // This scrolls to the last index. Example: with 20 items including the marker, it
                // scrolls to position 19.
                recycler.smoothScrollToPosition(newList.size - 1)
            }
        }
        onAttachDisposables.add(itemsSubscriber)

        // StaffFullNameExtractor gives an empty string when no vet filter is set, so the label is
        // cleared when the filter goes away.
        val staffNameFlowable = stateObservable.map(StaffFullNameExtractor).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val staffNameSubscriber = staffNameFlowable.subscribe {
            binding.filteredBy.text = it
        }
        onAttachDisposables.add(staffNameSubscriber)

        val hasStaffFlowable = stateObservable.map(HasStaff).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        // The click listener is replaced on every change and carries the current flag. With a vet
        // set, the clear icon is shown and the chevron hidden; without one, the reverse.
        val hasStaffSubscriber = hasStaffFlowable.subscribe { staffPresent ->
            binding.chevronClickContainer.setOnClickListener(
                PendingPrescriptionsFilterClickListener(this@PendingPrescriptionsView, staffPresent)
            )
            binding.filterChevron.setVisible(!staffPresent)
            binding.filterClear.setVisible(staffPresent)
        }
        onAttachDisposables.add(hasStaffSubscriber)

        // A running filtered fetch shows the progress bar and hides both the list and the empty
        // state. When the flag drops, these views are not restored here. The items and empty-state
        // subscribers show them again.
        val searchingFlowable = stateObservable.map(SearchingFlag).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val searchingSubscriber = searchingFlowable.subscribe {
            binding.progressBar.setVisible(it)
            if (it) {
                binding.recyclerPendingPrescription.setVisible(false)
                binding.emptyState.setVisible(false)
            }
        }
        onAttachDisposables.add(searchingSubscriber)

        // Deduplicating on the error before filtering means the same error object in consecutive
        // states does not reopen the dialog. A different error, or an error after a clean state,
        // does.
        val errorFlowable =
            stateObservable.distinctUntilChanged(PrescriptionListSource).filter(HasError).map(ErrorExtractor).observeOn(AndroidSchedulers.mainThread())
        val errorSubscriber = errorFlowable.subscribe {
            // Swipe refresh is re-enabled so the user can retry after a failure.
            binding.refreshLayout.setEnabled(true)
            showErrorDialog(it.message)
        }
        onAttachDisposables.add(errorSubscriber)
    }

    fun refresh() {
        // Sends the shared RefreshRequestedEvent instance. It is lost if the presenter is not
        // subscribed to observeState at that moment.
        refreshProcessor.onNext(PendingPrescriptionsEvent.RefreshRequestedEvent.instance)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is attached before renderState subscribes to its state.
        presenter.attach(this)
        renderState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detach()
    }

    fun setVetFiltering(vet: StaffDetails?) {
        // A null vet is wrapped in the event as-is.
        filterByVetProcessor.onNext(PendingPrescriptionsEvent.FilterByVetChangedEvent(vet))
    }

    interface OnPrescriptionClickListener {
        fun onPrescriptionClick(prescriptionId: String)
    }

    interface FilterByVetListener {
        fun onFilterByVet()
    }
}
