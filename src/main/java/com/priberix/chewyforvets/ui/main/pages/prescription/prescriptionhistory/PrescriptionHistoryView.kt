package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory

import androidx.viewbinding.ViewBindings

import app.prescriptions.adapter.PrescriptionAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.PrescriptionsFragment
import databinding.PrescriptionHistoryViewBinding
import diff.ItemsDiffCallback
import app.prescription.history.HistoryScrollIdleListener
import app.prescription.history.PrescriptionHistoryEvent
import app.prescription.history.PrescriptionHistoryViewModel
import history.PrescriptionHistoryViewPresenter
import app.prescription.history.PrescriptionRefreshListener
import app.prescription.history.PrescriptionScrollListener
import app.prescription.history.RxHistoricRequestHandler
import app.base.getActivityComponent
import presenter.PresenterView
import presenter.UiEvent
import extensions.setVisible
import app.ui.widget.OrientationAwareFrameLayout

class PrescriptionHistoryView(
    context: Context,
    attrs: AttributeSet?
) : OrientationAwareFrameLayout(
    context,
    attrs,
    0
), PresenterView<PrescriptionHistoryViewModel> {
    internal val refreshProcessor = xi.c_2<PrescriptionHistoryEvent.FetchEvent>()
    internal val itemClickProcessor = xi.c_2<PrescriptionHistoryEvent.RefreshEvent>()
    val selectedPrescriptionChangedProcessor =
        xi.a_2<PrescriptionHistoryEvent.SelectedPrescriptionChangedEvent>()
    internal val historicRequestProcessor =
        xi.c_2<PrescriptionHistoryEvent.RecyclerScrollPositionChangedEvent>()

    var onRxHistoricRequestClickListener: OnRxHistoricRequestClickListener? = null

    interface OnRxHistoricRequestClickListener {
        fun onClick(message: String)
    }

    var extendedButtonCallback: PrescriptionsFragment.ExtendedButtonCallback? = null

    lateinit var presenter: PrescriptionHistoryViewPresenter

    val binding: PrescriptionHistoryViewBinding


    private val adapter: PrescriptionAdapter
    var onScrollListener: RecyclerView.q_2

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.prescription_history_view, this, false)
        addView(root)
        // Bind the layout's views, failing on the first one that is missing
        val emptyState = ViewBindings.findChildViewById<View>(root, R.id.empty_state) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.empty_state)
            )
        ViewBindings.findChildViewById<View>(root, R.id.empty_state_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.empty_state_icon)
            )
        ViewBindings.findChildViewById<View>(root, R.id.empty_state_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.empty_state_text)
            )
        val progressBar = ViewBindings.findChildViewById<View>(root, R.id.progress_bar) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.progress_bar)
            )
        val recycler = ViewBindings.findChildViewById<View>(root, R.id.recycler) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.recycler)
            )
        val refreshLayout = ViewBindings.findChildViewById<View>(root, R.id.refresh_layout) as SwipeRefreshLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.refresh_layout)
            )
        binding = PrescriptionHistoryViewBinding(emptyState, progressBar, recycler, refreshLayout)

        val component = context.getActivityComponent()
        val activity = component.mainActivity()
        val repository = component.prescriptionRepository()
        // Reuse the presenter kept in the activity's store, creating it on first use
        val presenterStore = activity.presenterStore
        // Presenters are kept in the activity's store under this fixed key, so a recreated view
        // reuses the same presenter and its state. The cast below assumes nothing else stores a
        // different type under this key.
        var storedPresenter = presenterStore.presenters["PrescriptionHistoryViewPresenter"]
        if (storedPresenter == null) {
            storedPresenter = PrescriptionHistoryViewPresenter(repository)
            presenterStore.presenters["PrescriptionHistoryViewPresenter"] = storedPresenter
        }
        presenter = storedPresenter as PrescriptionHistoryViewPresenter

        val historicHandler = RxHistoricRequestHandler(this)
        adapter = PrescriptionAdapter(historicHandler)
        binding.recycler.apply {
            adapter = this@PrescriptionHistoryView.adapter
            layoutManager = LinearLayoutManager(context)
            // Kept in a field so the same instance can be removed later, when the list gains the
            // empty marker.
            onScrollListener = PrescriptionScrollListener(this, this@PrescriptionHistoryView)
            h(onScrollListener)
        }

        binding.refreshLayout.setOnRefreshListener(
                    PrescriptionRefreshListener(this))
    }



    /**
     * All view events go out as one merged stream, so the presenter subscribes once for every kind
     * of event.
     */
    override fun observeState(): ei.e<UiEvent> {
        return ei.e.B(
            dismissDialogProcessor,
            refreshProcessor,
            itemClickProcessor,
            ni.e0_2(selectedPrescriptionChangedProcessor),
            historicRequestProcessor
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Attach before subscribing to stateSubject so the presenter is bound to this view before
        // any state is rendered.
        presenter.attach(this)
        // The empty state shows for an empty list, or for a count error while not refreshing
        val emptyStateChanges = ni.y_2(
            presenter.stateSubject,
            hi.f_2 { state: PrescriptionHistoryViewModel ->
                state.listItems()?.isEmpty() == true ||
                    (state.prescriptionsCountable?.error != null && !state.isRefreshing)
            }
        ).n().C(di.b_2.a())
        // Showing the empty state also hides the progress bar, so the two are never visible
        // together.
        val emptyStateSubscriber = ti.c_2(hi.e { visible: Boolean ->
            if (visible) {
                binding.progressBar.setVisible(false, View.GONE)
            }
            binding.emptyState.setVisible(visible, View.GONE)
        })
        emptyStateChanges.H(emptyStateSubscriber)
        // Every subscriber joins onAttachDisposables, which ties its lifetime to this attachment.
        onAttachDisposables.c(emptyStateSubscriber)

        val scrollPositions = ni.m0_2(
            ni.y_2(
                ni.n(
                    presenter.stateSubject,
                    hi.g_2 { state: PrescriptionHistoryViewModel ->
                        val position = state.scrollPosition
                        // Scroll only when the requested position differs from the one the layout
                        // manager reports. This avoids re-scrolling to a position the list is
                        // already at.
                        position != null &&
                            position != (binding.recycler.layoutManager as LinearLayoutManager).S0()
                    }
                ),
                hi.f_2 { state: PrescriptionHistoryViewModel -> state.scrollPosition!! }
            )
        ).C(di.b_2.a())
        val scrollSubscriber = ti.c_2(hi.e { position: Int ->
            binding.recycler.g0(position)
        })
        scrollPositions.H(scrollSubscriber)
        onAttachDisposables.c(scrollSubscriber)



        val refreshingChanges = ni.y_2(
            presenter.stateSubject,
            hi.f_2 { state: PrescriptionHistoryViewModel -> state.isRefreshing }
        ).n().C(di.b_2.a())
        val refreshingSubscriber = ti.c_2(hi.e { refreshing: Boolean ->
            binding.refreshLayout.isRefreshing = refreshing
        })
        refreshingChanges.H(refreshingSubscriber)
        onAttachDisposables.c(refreshingSubscriber)


        val missingItems = ni.m0_2(
            ni.n(
                ni.y_2(
                    presenter.stateSubject,
                    hi.f_2 { state: PrescriptionHistoryViewModel -> state.listItems() == null }
                ),
                hi.g_2 { missing: Boolean -> missing }
            )
        ).C(di.b_2.a())
        // While items are still missing, pull-to-refresh is off. Once items arrive, the next
        // subscriber turns it back on and hides the progress bar.
        val missingItemsSubscriber = ti.c_2(hi.e { _: Boolean ->
            binding.refreshLayout.isEnabled = false
        })
        missingItems.H(missingItemsSubscriber)
        onAttachDisposables.c(missingItemsSubscriber)

        val loadedItems = ni.m0_2(
            ni.n(
                ni.y_2(
                    presenter.stateSubject,
                    hi.f_2 { state: PrescriptionHistoryViewModel -> state.listItems() != null }
                ),
                hi.g_2 { loaded: Boolean -> loaded }
            )
        ).C(di.b_2.a())
        val loadedItemsSubscriber = ti.c_2(hi.e { _: Boolean ->
            binding.refreshLayout.isEnabled = true
            binding.progressBar.visibility = View.GONE
        })
        loadedItems.H(loadedItemsSubscriber)
        onAttachDisposables.c(loadedItemsSubscriber)

        val listUpdates = ni.y_2(
            ni.i_2(
                ni.n(
                    presenter.stateSubject,
                    hi.g_2 { state: PrescriptionHistoryViewModel -> state.listItems() != null }
                ),
                hi.f_2 { state: PrescriptionHistoryViewModel -> state.listItems()!! }
            ),
            hi.f_2 { state: PrescriptionHistoryViewModel ->
                val oldItems = adapter.items
                val newItems = state.listItems()!!
                Pair(newItems, DiffUtil.calculateDiff(ItemsDiffCallback(oldItems, newItems, 5)))
            }
        ).J(yi.a_2.b).C(di.b_2.a())
        val listSubscriber = ti.c_2(hi.e { update: Pair<List<Any>, DiffUtil.DiffResult> ->
            val (items, result) = update
            // Items must be replaced before dispatching, so the adapter's counts match the
            // positions in the diff result.
            adapter.items = items
            result.dispatchUpdatesTo(adapter)

            // When the list holds the empty marker, the original scroll listener is swapped for an
            // idle listener that holds this list.
            if (items.contains(PrescriptionAdapter.EmptyMarker.instance)) {
                binding.recycler.apply {
                    b0(onScrollListener)
                    h(
                        HistoryScrollIdleListener(
                            this,
                            this@PrescriptionHistoryView,
                            items
                        )
                    )
                    // The marker guarantees at least one item, so the last index is never
                    // negative. For example, 10 items target position 9.
                    j0(items.size - 1)
                }
            }
        })
        listUpdates.H(listSubscriber)
        onAttachDisposables.c(listSubscriber)

        val errors = ni.y_2(
            ni.n(
                ni.i_2(
                    presenter.stateSubject,
                    hi.f_2 { state: PrescriptionHistoryViewModel -> state.effectiveError() }
                ),
                hi.g_2 { state: PrescriptionHistoryViewModel -> state.effectiveError() != null }
            ),
            hi.f_2 { state: PrescriptionHistoryViewModel -> state.effectiveError()!! }
        ).C(di.b_2.a())
        val errorSubscriber = ti.c_2(hi.e { error: Throwable ->
            binding.refreshLayout.isEnabled = true
            showErrorDialog(error.message)
        })
        errors.H(errorSubscriber)
        onAttachDisposables.c(errorSubscriber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The presenter stays in the activity's store after detaching, so the next attach of a
        // view picks up the same instance.
        presenter.detach()
    }
}
