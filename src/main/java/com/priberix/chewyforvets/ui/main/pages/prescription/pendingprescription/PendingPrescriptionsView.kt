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
import bindings.ViewLookup
import app.clients.ClientsDiffCallback
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.PrescriptionsFragment.ExtendedButtonCallback
import com.priberix.domain.user.dto.details.StaffDetails
import com.google.android.material.appbar.AppBarLayout
import databinding.PendingPrescriptionsBinding
import extensions.setVisible
import hi.e
import hi.f_2
import hi.g_2
import app.base.getActivityComponent
import ni.e0_2
import ni.i_2
import ni.m0_2
import ni.n
import ni.y_2
import prescriptions.pending.ClearFilterClickListener
import prescriptions.pending.OneShotScrollListener
import prescriptions.pending.PendingPrescriptionsEvent
import prescriptions.pending.PendingPrescriptionsScrollListener
import prescriptions.pending.PendingPrescriptionsState
import pending.PendingPrescriptionsViewPresenter
import prescriptions.pending.PendingRefreshListener
import prescriptions.pending.PrescriptionClickHandler
import presenter.PresenterView
import presenter.UiEvent

/**
 * Pending prescriptions list. User events go to a presenter shared through the activity's
 * presenter store, and the view redraws from that presenter's state while attached.
 */
class PendingPrescriptionsView(context: Context, attrs: AttributeSet?) : OrientationAwareFrameLayout(context, attrs, 0),
    PresenterView<PendingPrescriptionsState> {
    lateinit var binding: PendingPrescriptionsBinding
        private set
    lateinit var presenter: PendingPrescriptionsViewPresenter
    private lateinit var adapter: PrescriptionAdapter
    private lateinit var scrollListener: PendingPrescriptionsScrollListener

    /**
     * These are the event sources merged in observeState. selectedPrescriptionChangedProcessor is
     * public and of a different type from the others.
     */
    private val reachedBottomProcessor = xi.c_2<PendingPrescriptionsEvent.ReachedBottomEvent>()
    private val refreshProcessor = xi.c_2<PendingPrescriptionsEvent.RefreshRequestedEvent>()
    val selectedPrescriptionChangedProcessor = xi.a_2<PendingPrescriptionsEvent.SelectedPrescriptionChangedEvent>()
    private val scrollPositionProcessor = xi.c_2<PendingPrescriptionsEvent.ScrollPositionChangedEvent>()
    private val filterByVetProcessor = xi.c_2<PendingPrescriptionsEvent.FilterByVetChangedEvent>()

    var onPrescriptionClickListener: PrescriptionClickListener? = null
    var filterByVetListener: FilterByVetListener? = null
    var extendedButtonCallback: ExtendedButtonCallback? = null

    init {
        // Inflated without attaching, then added here as the only child.
        val root = LayoutInflater.from(context).inflate(R.layout.pending_prescriptions_view, this, false)
        addView(root)
        initViews(root)
    }

    private fun initViews(root: View) {
        // bind the views, failing on the first one that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val chevronClickContainer =
                ViewLookup.findChildViewById(root, R.id.chevron_click_container) as FrameLayout?
                        ?: missingView(R.id.chevron_click_container)
        val emptyState = ViewLookup.findChildViewById(root, R.id.empty_state) as ConstraintLayout?
                ?: missingView(R.id.empty_state)
        // The icon and text are only checked for presence and are not kept in the binding.
        ViewLookup.findChildViewById(root, R.id.empty_state_icon) as ImageView?
                ?: missingView(R.id.empty_state_icon)
        ViewLookup.findChildViewById(root, R.id.empty_state_text) as TextView?
                ?: missingView(R.id.empty_state_text)
        val filterCardView = ViewLookup.findChildViewById(root, R.id.filter_card_view) as CardView?
                ?: missingView(R.id.filter_card_view)
        val filterChevron = ViewLookup.findChildViewById(root, R.id.filter_chevron) as ImageView?
                ?: missingView(R.id.filter_chevron)
        val filterClear = ViewLookup.findChildViewById(root, R.id.filter_clear) as ImageView?
                ?: missingView(R.id.filter_clear)
        val filterClickContainer =
                ViewLookup.findChildViewById(root, R.id.filter_vet_clickable_container) as FrameLayout?
                        ?: missingView(R.id.filter_vet_clickable_container)
        val filteredBy = ViewLookup.findChildViewById(root, R.id.filtered_by) as TextView?
                ?: missingView(R.id.filtered_by)
        val progressBar = ViewLookup.findChildViewById(root, R.id.progress_bar) as ProgressBar?
                ?: missingView(R.id.progress_bar)
        val recyclerPendingPrescription =
                ViewLookup.findChildViewById(root, R.id.recycler_pending_prescription) as RecyclerView?
                        ?: missingView(R.id.recycler_pending_prescription)
        val refreshLayout = ViewLookup.findChildViewById(root, R.id.refresh_layout) as SwipeRefreshLayout?
                ?: missingView(R.id.refresh_layout)
        val searchContainer = ViewLookup.findChildViewById(root, R.id.search_container) as AppBarLayout?
                ?: missingView(R.id.search_container)
        // the root view must be a CoordinatorLayout
        root as CoordinatorLayout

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
        // One presenter lives in the activity's store under this key, so a recreated view finds
        // the existing presenter and its state. The key must match the one written below.
        var storedPresenter = presenterStore.presenters["PendingPrescriptionsViewPresenter"]
        if (storedPresenter == null) {
            storedPresenter = PendingPrescriptionsViewPresenter(notificationManager)
            presenterStore.presenters["PendingPrescriptionsViewPresenter"] = storedPresenter
        }

        // This cast fails if something of another type was stored under the same key.
        presenter = storedPresenter as PendingPrescriptionsViewPresenter

        val adapter = PrescriptionAdapter(PrescriptionClickHandler(this))
        this.adapter = adapter

        recyclerPendingPrescription.adapter = adapter

        recyclerPendingPrescription.layoutManager = LinearLayoutManager(context)
        scrollListener = PendingPrescriptionsScrollListener(recyclerPendingPrescription, this)
        // This is the normal listener. It is removed in favour of OneShotScrollListener once the
        // list holds the marker item.
        recyclerPendingPrescription.h(scrollListener)

        refreshLayout.setOnRefreshListener(PendingRefreshListener(this))

        filterCardView.setVisible(true)

        // The chevron container's listener is set later in renderState, because it depends on
        // whether a vet filter is active.
        filterClickContainer.setOnClickListener(ClearFilterClickListener(this))
    }

    override fun observeState(): ei.e<UiEvent> {
        // Every event the presenter receives from this view comes from these sources, so a new
        // event type needs its processor listed here.
        return ei.e.B(
            dismissDialogProcessor,
            reachedBottomProcessor,
            refreshProcessor,
            e0_2(selectedPrescriptionChangedProcessor),
            scrollPositionProcessor,
            filterByVetProcessor
        )
    }

    /**
     * Runs on each attach, after presenter.attach. Every subscriber below is registered with
     * onAttachDisposables.
     */
    private fun renderState() {
        val stateObservable = presenter.stateSubject

        // Skips states with no scroll position, or with one equal to the layout manager's S0()
        // result, so an unchanged position does not scroll again. Rejecting null here is what
        // keeps ScrollPositionExtractor's !! from throwing.
        val scrollPositionObservable = n(stateObservable, g_2<PendingPrescriptionsState> {
            val scrollPosition = it.scrollPosition
            scrollPosition != null &&
                scrollPosition != (binding.recyclerPendingPrescription.layoutManager as LinearLayoutManager).S0()
        })
        val scrollPositionFlowable = m0_2(y_2(scrollPositionObservable, ScrollPositionExtractor)).C(di.b_2.a())
        val scrollPositionSubscriber = ti.c_2(e<Int> { binding.recyclerPendingPrescription.g0(it) })
        scrollPositionFlowable.H(scrollPositionSubscriber)
        onAttachDisposables.c(scrollPositionSubscriber)

        val fetchFlowable = y_2(stateObservable, FilterStateExtractor).n().C(di.b_2.a())
        val fetchSubscriber = ti.c_2(e<Boolean> {
            if (it) {
                binding.searchContainer.c(false)
            }
        })
        fetchFlowable.H(fetchSubscriber)
        onAttachDisposables.c(fetchSubscriber)

        val emptyStateFlowable = y_2(stateObservable, EmptyStateCheck).n().C(di.b_2.a())
        val emptyStateSubscriber = ti.c_2(e<Boolean> {
            if (it) {
                binding.searchContainer.c(false)
                binding.progressBar.setVisible(false)
            }
            binding.emptyState.setVisible(it)
        })
        emptyStateFlowable.H(emptyStateSubscriber)
        onAttachDisposables.c(emptyStateSubscriber)

        val loadingFlowable = y_2(stateObservable, LoadingFlag).n().C(di.b_2.a())
        val loadingSubscriber = ti.c_2(e<Boolean> {
            binding.refreshLayout.setRefreshing(it)
        })
        loadingFlowable.H(loadingSubscriber)
        onAttachDisposables.c(loadingSubscriber)

        val noPrescriptionsFlowable =
            m0_2(n(y_2(stateObservable, NoPrescriptionsCheck), BooleanPassthrough)).C(di.b_2.a())
        val noPrescriptionsSubscriber = ti.c_2(e<Boolean> {
            // The value is ignored and pull-to-refresh is always disabled. The hasPrescriptions
            // subscriber below turns it back on.
            binding.refreshLayout.setEnabled(false)
        })
        noPrescriptionsFlowable.H(noPrescriptionsSubscriber)
        onAttachDisposables.c(noPrescriptionsSubscriber)

        val hasPrescriptionsFlowable =
            m0_2(n(y_2(stateObservable, HasPrescriptions), BooleanIdentity)).C(di.b_2.a())
        val hasPrescriptionsSubscriber = ti.c_2(e<Boolean> {
            binding.refreshLayout.setEnabled(true)
            // 8 is View.GONE and 0 is View.VISIBLE.
            binding.progressBar.setVisibility(8)
            binding.searchContainer.setVisibility(0)
        })
        hasPrescriptionsFlowable.H(hasPrescriptionsSubscriber)
        onAttachDisposables.c(hasPrescriptionsSubscriber)

        val itemsFlowable = y_2(
            i_2(n(stateObservable, HasPrescriptionsList), PrescriptionListExtractor),
            object : f_2<PendingPrescriptionsState, bj.c_2<List<Any>, DiffUtil.DiffResult>> {
                override fun c(t: PendingPrescriptionsState): bj.c_2<List<Any>, DiffUtil.DiffResult> {
                    // The diff is taken against adapter.items as they are at this moment.
                    val oldItems = adapter.items
                    // Throws if the list is null; the HasPrescriptionsList check ahead of this
                    // step is what rules that out.
                    val newList = t.toItems()!!

                    val diffResult = DiffUtil.calculateDiff(ClientsDiffCallback(oldItems, newList, 5))
                    return bj.c_2(newList, diffResult)
                }
            }).J(yi.a_2.b).C(di.b_2.a())
        val itemsSubscriber = ti.c_2(e<bj.c_2<List<Any>, DiffUtil.DiffResult>> { pair ->
            val newList = pair.g
            val diffResult = pair.h

            // The adapter must hold the new list before dispatchUpdatesTo, since the notified
            // positions refer to it.
            adapter.items = newList
            diffResult.dispatchUpdatesTo(adapter)

            binding.recyclerPendingPrescription.setVisible(true)
            binding.progressBar.setVisible(false)
            // the marker item is present: swap the scroll listener and scroll to the last item
            if (newList.contains(PrescriptionAdapter.EmptyMarker)) {
                val recycler = binding.recyclerPendingPrescription
                recycler.b0(scrollListener)
                recycler.h(OneShotScrollListener(recycler, this@PendingPrescriptionsView, newList))
                // The list holds the marker, so it is never empty and the last index is valid: 20
                // items scroll to index 19.
                recycler.j0(newList.size - 1)
            }
        })
        itemsFlowable.H(itemsSubscriber)
        onAttachDisposables.c(itemsSubscriber)

        val staffNameFlowable = y_2(stateObservable, StaffFullNameExtractor).n().C(di.b_2.a())
        val staffNameSubscriber = ti.c_2(e<String> {
            binding.filteredBy.text = it
        })
        staffNameFlowable.H(staffNameSubscriber)
        onAttachDisposables.c(staffNameSubscriber)

        val hasStaffFlowable = y_2(stateObservable, HasStaff).n().C(di.b_2.a())
        val hasStaffSubscriber = ti.c_2(e<Boolean> { staffPresent ->
            binding.chevronClickContainer.setOnClickListener(
                PendingPrescriptionsFilterClickListener(this@PendingPrescriptionsView, staffPresent)
            )
            // Exactly one of the chevron and the clear icon is visible at a time.
            binding.filterChevron.setVisible(!staffPresent)
            binding.filterClear.setVisible(staffPresent)
        })
        hasStaffFlowable.H(hasStaffSubscriber)
        onAttachDisposables.c(hasStaffSubscriber)

        val searchingFlowable = y_2(stateObservable, SearchingFlag).n().C(di.b_2.a())
        val searchingSubscriber = ti.c_2(e<Boolean> {
            binding.progressBar.setVisible(it)
            // While searching, the list and empty state are hidden. When searching ends they are
            // not restored here but by the items and empty-state subscribers.
            if (it) {
                binding.recyclerPendingPrescription.setVisible(false)
                binding.emptyState.setVisible(false)
            }
        })
        searchingFlowable.H(searchingSubscriber)
        onAttachDisposables.c(searchingSubscriber)

        val errorFlowable =
            y_2(n(i_2(stateObservable, PrescriptionListSource), HasError), ErrorExtractor).C(di.b_2.a())
        val errorSubscriber = ti.c_2(e<Throwable> {
            // Undoes the disable applied while no list exists, so pull-to-refresh is available
            // after an error.
            binding.refreshLayout.setEnabled(true)
            // The message may be null.
            showErrorDialog(it.message)
        })
        errorFlowable.H(errorSubscriber)
        onAttachDisposables.c(errorSubscriber)
    }

    fun refresh() {
        refreshProcessor.c(PendingPrescriptionsEvent.RefreshRequestedEvent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
        renderState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The presenter stays in the store after detaching, so the next attach reuses it with its
        // state.
        presenter.detach()
    }

    fun setVetFiltering(vet: StaffDetails?) {
        // A null vet is passed on in the event unchanged.
        filterByVetProcessor.c(PendingPrescriptionsEvent.FilterByVetChangedEvent(vet))
    }

    interface PrescriptionClickListener {
        fun onPrescriptionClick(prescriptionId: String)
    }

    interface FilterByVetListener {
        fun onFilterByVetClick()
    }
}
