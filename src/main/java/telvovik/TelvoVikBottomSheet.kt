/*
 * Builds a sheet dialog listing staff and turns its interactions into events. Picking a staff
 * member emits VetChangedEvent and closes the sheet, the refresh button emits RefreshClicked, and
 * coming to rest at the bottom of the list emits ReachedEnd. The caller drives the display through
 * showError, setLoading and showItems, which toggle the error block, progress bar and list.
 * showItems detaches the load-more listener while it scrolls to a new loading row, and
 * ScrollToNewItemsListener puts it back.
 */
package telvovik

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.VetSearchBottomSheetBinding as ProductCardBinding
import app.bottomsheet.dialog.SheetDialog
import app.renrora.StaffListAdapter
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView
import com.priberix.domain.user.dto.details.StaffDetails
import events.EventProcessor
import summary.VetSummary
import util.setVisible
import views.ViewLookup

class TelvoVikBottomSheet(context: Context) {

    /**
     * Fed by LoadMoreListener and exposed as closeClicks.
     */
    val retrySignals = EventProcessor<TelvoVikEvent.ReachedEnd>()
    val staffSelected = EventProcessor<TelvoVikEvent.VetChangedEvent>()
    val refreshRequests = EventProcessor<TelvoVikEvent.RefreshClicked>()
    private val binding: ProductCardBinding
    private val bottomSheet: SheetDialog

    /**
     * Set on the recycler in init; showItems writes its items and dispatches diffs to it.
     */
    var adapter: StaffListAdapter
    /**
     * Assigned in init, before any showItems call can use it; showItems and
     * ScrollToNewItemsListener attach and detach this same instance.
     */
    private lateinit var scrollListener: LoadMoreListener

    init {
        // Inflated without a parent, because the sheet dialog becomes its container below.
        val view = LayoutInflater.from(context).inflate(R.layout.vet_search_bottom_sheet, null, false)
        // Looks up each child view in turn; the first one missing is reported by its resource name.
        binding = run {
            // Tracks the id being looked up at each step, so the exception names exactly the view
            // that was not found.
            var missingId = R.id.error_container
            val errorContainer = ViewLookup.findChildViewById(view, missingId) as LinearLayout?
            if (errorContainer != null) {
                missingId = R.id.error_message
                val errorMessage = ViewLookup.findChildViewById(view, missingId) as TextView?
                if (errorMessage != null) {
                    missingId = R.id.progress_bar
                    val progressBar = ViewLookup.findChildViewById(view, missingId) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.recycler
                        val recycler = ViewLookup.findChildViewById(view, missingId) as RecyclerView?
                        if (recycler != null) {
                            missingId = R.id.refresh_button
                            val refreshButton = ViewLookup.findChildViewById(view, missingId) as BigButtonView?
                            if (refreshButton != null) {
                                return@run ProductCardBinding(
                                    view as CoordinatorLayout,
                                    errorContainer,
                                    errorMessage,
                                    progressBar,
                                    recycler,
                                    refreshButton
                                )
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the id into its
            // resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        bottomSheet = SheetDialog(context)
        bottomSheet.setContentView(binding.card)

        adapter = StaffListAdapter(object : StaffListAdapter.StaffViewHolder.StaffClickListener {
            // The event is emitted before the dismiss, so subscribers receive the pick while the
            // sheet is still open.
            override fun onStaffClick(staff: StaffDetails) {
                staffSelected.emit(TelvoVikEvent.VetChangedEvent(VetSummary(staff.id, staff.fullName)))
                bottomSheet.dismiss()
            }
        })
        with(binding.recycler) {
            // The qualifier is needed because inside with, a bare adapter would name the
            // RecyclerView's own property and assign it to itself.
            adapter = this@TelvoVikBottomSheet.adapter
            layoutManager = LinearLayoutManager(context)
            scrollListener = LoadMoreListener(this)
            addOnScrollListener(scrollListener)
        }

        binding.priceLabel.setOnClickListener { refreshRequests.emit(TelvoVikEvent.RefreshClicked) }
    }

    /**
     * Hides the list and spinner so only the error block shows; showItems reverses this.
     */
    fun showError(error: String) {
        binding.recycler.isGone = true
        binding.progressBar.isGone = true
        binding.errorContainer.isVisible = true
        binding.errorMessage.text = error
    }

    fun setLoading(loading: Boolean) {
        // While the error block is up, loading shows as progress on the refresh button and the
        // list stays hidden. Otherwise the spinner and list swap: loading true shows the spinner
        // and hides the list.
        if (binding.errorContainer.isVisible) {
            binding.priceLabel.setInProgress(loading)
        } else {
            binding.progressBar.setVisible(isVisible = loading)
            binding.recycler.setVisible(isVisible = !loading)
        }
    }

    /**
     * diffResult must be computed from the adapter's current items to newItems, because it is
     * applied to the adapter as is.
     */
    fun showItems(
        newItems: List<Any>,
        diffResult: DiffUtil.DiffResult
    ) {
        binding.errorContainer.isGone = true
        binding.recycler.isVisible = true

        // Items are replaced before dispatching so the rebinds the diff triggers read the new
        // list.
        adapter.items = newItems
        diffResult.dispatchUpdatesTo(adapter)
        // Scrolling to the loading row would reach the end and emit ReachedEnd again. The
        // load-more listener is therefore detached here and reattached once the scroll settles.
        if (newItems.contains(StaffListAdapter.LoadingItem)) {
            with(binding.recycler) {
                removeOnScrollListener(scrollListener)
                val reattach = ScrollToNewItemsListener(this, newItems)
                addOnScrollListener(reattach)
                // The last index exists because the list holds at least the loading row.
                scrollToPosition(newItems.size - 1)
                // A jump scroll reports no state change, so reattach here when already settled.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    removeOnScrollListener(reattach)
                    addOnScrollListener(scrollListener)
                }
            }
        }
    }

    /*
     * The sheet under the names the prescription details screen reads: its three event streams
     * (retry, pick, reaching the end), the loading state and the new list of vets with its diff.
     */
    val searchQueries get() = refreshRequests.toObservable()
    val vetSelections get() = staffSelected.toObservable()
    val closeClicks get() = retrySignals.toObservable()

    /**
     * Same as setLoading, under the name callers use.
     */
    fun setSearchInProgress(inProgress: Boolean) = setLoading(inProgress)

    fun updateVets(newItems: List<Any>, diffResult: DiffUtil.DiffResult) = showItems(newItems, diffResult)

    private inner class LoadMoreListener(val recycler: RecyclerView) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // canScrollVertically(1) is false at the bottom, so every stop there emits another
            // ReachedEnd, not just the first.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recycler.canScrollVertically(1)) {
                retrySignals.emit(TelvoVikEvent.ReachedEnd)
            }
        }
    }

    // Puts the load-more listener back once the scroll to the newly added items has settled.
    private inner class ScrollToNewItemsListener(
        val recycler: RecyclerView,
        val newItems: List<Any>
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Once the scroll comes to rest, the load-more listener is restored and this one-shot
            // listener removes itself.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recycler.addOnScrollListener(scrollListener)
                recycler.removeOnScrollListener(this)
            }
        }
    }
}
