/*
 * Shows a prescription history list and keeps it in step with a PrescriptionHistoryStore kept in
 * the activity's presenter store. The init block inflates and binds the layout, fetches or creates
 * that store, and wires the adapter, scroll listener and pull-to-refresh listener. On attach the
 * view registers with the store and subscribes to its stateSubject to drive the empty state,
 * progress bar, refresh spinner, scroll restore, list diffs and error dialogs; on detach it
 * releases the store. observeState passes the view's event processors to ei.e.B and returns the
 * result as the view's UiEvent stream.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory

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
import androidx.viewbinding.ViewBindings
import app.clients.ClientsDiffCallback
import app.ui.widget.OrientationAwareFrameLayout
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.PrescriptionsFragment
import databinding.PrescriptionHistoryViewBinding
import app.prescription.history.HistoryScrollIdleListener
import app.prescription.history.PrescriptionHistoryEvent
import app.prescription.history.PrescriptionHistoryStore
import app.prescription.history.PrescriptionHistoryViewModel
import app.prescription.history.PrescriptionRefreshListener
import app.prescription.history.PrescriptionScrollListener
import app.prescription.history.RxHistoricRequestHandler
import app.base.getActivityComponent
import extensions.setVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import presenter.PresenterView
import presenter.UiEvent
import ei.*

class PrescriptionHistoryView(
    context: Context,
    attrs: AttributeSet?
) : OrientationAwareFrameLayout(
    context,
    attrs,
    0
), PresenterView<PrescriptionHistoryViewModel> {
    // Each of these event sources is handed to observeState; selectedPrescriptionChangedProcessor
    // is public and goes through ni.e0_2 first.
    internal val refreshProcessor = xi.c_2<PrescriptionHistoryEvent.FetchEvent>()
    internal val itemClickProcessor = xi.c_2<PrescriptionHistoryEvent.RefreshEvent>()
    val selectedPrescriptionChangedProcessor =
        xi.a_2<PrescriptionHistoryEvent.SelectedPrescriptionChangedEvent>()
    internal val historicRequestProcessor =
        xi.c_2<PrescriptionHistoryEvent.RecyclerScrollPositionChangedEvent>()

    // Null by default, so any code that fires it has to cope with no host having set a listener.
    var onRxHistoricRequestClickListener: OnRxHistoricRequestClickListener? = null

    interface OnRxHistoricRequestClickListener {
        fun onClick(message: String)
    }

    var extendedButtonCallback: PrescriptionsFragment.ExtendedButtonCallback? = null

    // Always assigned in init, so it can be read any time after construction.
    lateinit var presenter: PrescriptionHistoryStore

    private val binding: PrescriptionHistoryViewBinding


    private val adapter: PrescriptionAdapter
    // Kept as a field so the list subscriber can later remove it when it adds
    // HistoryScrollIdleListener.
    var onScrollListener: RecyclerView.OnScrollListener

    init {
        // Inflated with attachToRoot false and added explicitly on the next line, so root is the
        // layout's own top view and not this frame.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.prescription_history_view, this, false)
        addView(root)
        // Bind the layout's views, failing on the first one that is missing
        val emptyState = pe.r_2.m(root, R.id.empty_state) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.empty_state)
            )
        // The icon and text are only checked for presence; the binding keeps just four views.
        pe.r_2.m(root, R.id.empty_state_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.empty_state_icon)
            )
        pe.r_2.m(root, R.id.empty_state_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.empty_state_text)
            )
        val progressBar = pe.r_2.m(root, R.id.progress_bar) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.progress_bar)
            )
        val recycler = pe.r_2.m(root, R.id.recycler) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.recycler)
            )
        val refreshLayout = pe.r_2.m(root, R.id.refresh_layout) as SwipeRefreshLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.refresh_layout)
            )
        // The binding is built by hand from the views found above, so every field is non-null once
        // init finishes.
        binding = PrescriptionHistoryViewBinding(emptyState, progressBar, recycler, refreshLayout)

        val component = context.getActivityComponent()
        val activity = component.getMainActivity()
        // The store is built from the object returned by getNotificationManager.
        val repository = component.getNotificationManager()
        // Reuse the presenter kept in the activity's store, creating it on first use
        val presenterStore = activity.presenterStore
        // One fixed key for every instance, so a recreated view picks up the same store and its
        // state.
        var storedPresenter = presenterStore.presenters["PrescriptionHistoryViewPresenter"]
        if (storedPresenter == null) {
            storedPresenter = PrescriptionHistoryStore(repository)
            presenterStore.presenters["PrescriptionHistoryViewPresenter"] = storedPresenter
        }
        // Throws ClassCastException if something other than a PrescriptionHistoryStore sits under
        // that key.
        presenter = storedPresenter as PrescriptionHistoryStore

        // The handler and the scroll and refresh listeners all receive this view.
        val historicHandler = RxHistoricRequestHandler(this)
        adapter = PrescriptionAdapter(historicHandler)
        binding.recycler.apply {
            adapter = this@PrescriptionHistoryView.adapter
            layoutManager = LinearLayoutManager(context)
            onScrollListener = PrescriptionScrollListener(this, this@PrescriptionHistoryView)
            addOnScrollListener(onScrollListener)
        }

        binding.refreshLayout.setOnRefreshListener(
                    PrescriptionRefreshListener(this))
    }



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

        // Attached before subscribing, so the presenter is attached before any of the
        // subscriptions below is set up.
        presenter.attach(this)
        // The empty state shows for an empty list, or for a count error while not refreshing
        val emptyStateChanges = ni.y_2(
            presenter.stateSubject,
            hi.f_2 { state: PrescriptionHistoryViewModel ->
                state.listItems()?.isEmpty() == true ||
                    (state.prescriptionsCountable?.error != null && !state.isRefreshing)
            }
        ).n().C(di.b_2.a())
        // The progress bar is only hidden here, never shown; a false value hides the empty state
        // and leaves the progress bar as it was.
        val emptyStateSubscriber = emptyStateChanges.subscribe { visible: Boolean ->
            if (visible) {
                binding.progressBar.setVisible(false)
            }
            binding.emptyState.setVisible(visible)
        }
        onAttachDisposables.add(emptyStateSubscriber)

        // Restores the saved scroll once per attach: with a saved position of 12 and first visible
        // item 0, it scrolls to 12; if item 12 is already first, that state is skipped and a later
        // one is awaited.
        val scrollPositions = presenter.stateSubject.filter(
            Predicate { state: PrescriptionHistoryViewModel ->
                val position = state.scrollPosition
                position != null &&
                    position != (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
        ).map(
            Function { state: PrescriptionHistoryViewModel -> state.scrollPosition!! }
        ).take(1).observeOn(AndroidSchedulers.mainThread())
        // The !! upstream relies on the filter having dropped states with a null position.
        val scrollSubscriber = scrollPositions.subscribe { position: Int ->
            binding.recycler.scrollToPosition(position)
        }
        onAttachDisposables.add(scrollSubscriber)

        // distinctUntilChanged sets the spinner only when the flag actually changes.
        val refreshingChanges = presenter.stateSubject.map(
            Function { state: PrescriptionHistoryViewModel -> state.isRefreshing }
        ).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val refreshingSubscriber = refreshingChanges.subscribe { refreshing: Boolean ->
            binding.refreshLayout.isRefreshing = refreshing
        }
        onAttachDisposables.add(refreshingSubscriber)

        // The first state with no items disables pull-to-refresh; take(1) makes this happen once
        // per attach.
        val missingItems = presenter.stateSubject.map(
            Function { state: PrescriptionHistoryViewModel -> state.listItems() == null }
        ).filter(
            Predicate { missing: Boolean -> missing }
        ).take(1).observeOn(AndroidSchedulers.mainThread())
        val missingItemsSubscriber = missingItems.subscribe { _: Boolean ->
            binding.refreshLayout.isEnabled = false
        }
        onAttachDisposables.add(missingItemsSubscriber)

        // The first state with items re-enables pull-to-refresh and hides the progress bar, again
        // once per attach.
        val loadedItems = presenter.stateSubject.map(
            Function { state: PrescriptionHistoryViewModel -> state.listItems() != null }
        ).filter(
            Predicate { loaded: Boolean -> loaded }
        ).take(1).observeOn(AndroidSchedulers.mainThread())
        val loadedItemsSubscriber = loadedItems.subscribe { _: Boolean ->
            binding.refreshLayout.isEnabled = true
            binding.progressBar.visibility = View.GONE
        }
        onAttachDisposables.add(loadedItemsSubscriber)

        // Captured as a mutable local and updated inside map, so each diff compares against the
        // list emitted just before; the first diff runs against whatever the adapter already
        // holds.
        var diffBase: List<Any> = adapter.items
        // Keyed on the item list with equals, so a state whose list is unchanged produces no diff.
        val listUpdates = presenter.stateSubject.filter(
            Predicate { state: PrescriptionHistoryViewModel -> state.listItems() != null }
        ).distinctUntilChanged(
            Function { state: PrescriptionHistoryViewModel -> state.listItems()!! }
        ).map(
            Function { state: PrescriptionHistoryViewModel ->
                val oldItems = diffBase
                val newItems = state.listItems()!!
                diffBase = newItems
                Pair(newItems, DiffUtil.calculateDiff(ClientsDiffCallback(oldItems, newItems, 5)))
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val listSubscriber = listUpdates.subscribe { update: Pair<List<Any>, DiffUtil.DiffResult> ->
            val (items, result) = update
            // The new list is set before the diff is dispatched so the adapter reports counts that
            // match the dispatched changes.
            adapter.items = items
            result.dispatchUpdatesTo(adapter)

            // When the list holds EmptyMarker, the normal scroll listener is swapped for
            // HistoryScrollIdleListener over these items and the list scrolls to the last index,
            // e.g. 19 for 20 items.
            if (items.contains(PrescriptionAdapter.EmptyMarker)) {
                binding.recycler.apply {
                    removeOnScrollListener(onScrollListener)
                    addOnScrollListener(
                        HistoryScrollIdleListener(
                            this,
                            this@PrescriptionHistoryView,
                            items
                        )
                    )
                    smoothScrollToPosition(items.size - 1)
                }
            }
        }
        onAttachDisposables.add(listSubscriber)

        // Keyed on effectiveError, so one error does not reopen the dialog on every state; a
        // sequence of error, null, same error shows it twice.
        val errors = presenter.stateSubject.distinctUntilChanged(
            Function { state: PrescriptionHistoryViewModel -> state.effectiveError() }
        ).filter(
            Predicate { state: PrescriptionHistoryViewModel -> state.effectiveError() != null }
        ).map(
            Function { state: PrescriptionHistoryViewModel -> state.effectiveError()!! }
        ).observeOn(AndroidSchedulers.mainThread())
        val errorSubscriber = errors.subscribe { error: Throwable ->
            binding.refreshLayout.isEnabled = true
            showErrorDialog(error.message)
        }
        onAttachDisposables.add(errorSubscriber)
    }

    // Only the presenter is released here; it stays in the activity's store for the next attach.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detach()
    }
}
