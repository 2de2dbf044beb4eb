package com.priberix.chewyforvets.ui.main.pages.directory.pets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.main.pages.directory.DirectoryFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.base.getActivityComponent
import databinding.PetsViewBinding
import app.clients.ClientsDiffCallback
import filters.FilterItem
import app.filters.FiltersBottomSheet
import app.di3.AppComponent
import presenter.PresenterView
import presenter.UiEvent
import app.pets.stream.ClearSearchClickListener
import app.pets.stream.PetCardClickForwarder
import app.pets.stream.PetsAdapter
import app.pets.stream.PetsEvent
import app.pets.stream.PetsRefreshListener
import app.pets.stream.PetsScrollListener
import app.pets.stream.PetsScrollSyncListener
import petlist.PetsViewPresenter
import app.pets.stream.PetsViewState
import extensions.setVisible
import app.ui.widget.OrientationAwareFrameLayout

/**
 * View that shows a list of pets with search, pet kind filtering and pull to refresh.
 */
class PetsView(context: Context, attributeSet: AttributeSet?) : OrientationAwareFrameLayout(context, attributeSet, 0), PresenterView<PetsViewState> {

    private val queryProcessor = xi.c_2<PetsEvent.RefreshEvent>()
    private val clickProcessor = xi.c_2<PetsEvent.ScrollToEndEvent>()
    val selectedPetChangedProcessor = xi.a_2<PetsEvent.SelectedPetChangedEvent>()
    private val eventProcessor: xi.c_2<PetsEvent.RecyclerScrollPositionChangedEvent> = xi.c_2()
    val binding: PetsViewBinding
    lateinit var presenter: PetsViewPresenter
    private val petsAdapter: PetsAdapter
    private val filterListAdapter: FiltersBottomSheet
    var onScrollListener: RecyclerView.OnScrollListener
    var petClickListener: PetClickListener? = null
    var extendedButtonCallback: DirectoryFragment.ExtendedButtonCallback? = null

    init {
        // Inflating against this parent, without attaching, lets the layout's root params resolve
        // before the view is added by hand.
        val content: View = LayoutInflater.from(context).inflate(R.layout.pets_view, this, false)
        addView(content)

        // Looks up a required child view and fails when the layout lacks it
        fun <T : View> requireView(id: Int): T =
            pe.r_2.m<T>(content, id)
                ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(id))

        val deleteSearchIcon = requireView<ImageView>(R.id.delete_search_icon)
        val emptyState = requireView<ConstraintLayout>(R.id.empty_state)
        val emptyStateIcon = requireView<ImageView>(R.id.empty_state_icon)
        val emptyStateText = requireView<TextView>(R.id.empty_state_text)
        val filter = requireView<FloatingActionButton>(R.id.filter)
        val filtersBadge = requireView<ImageView>(R.id.filters_badge)
        val progressBar = requireView<ProgressBar>(R.id.progress_bar)
        val recycler = requireView<RecyclerView>(R.id.recycler)
        val refreshLayout = requireView<SwipeRefreshLayout>(R.id.refresh_layout)
        val search = requireView<EditText>(R.id.search)
        // This view and the search icon are not kept in the binding, but looking them up still
        // makes construction fail if the layout lacks them.
        requireView<CardView>(R.id.search_card_view)
        val searchContainer = requireView<AppBarLayout>(R.id.search_container)
        requireView<ImageView>(R.id.search_icon)
        val searchProgressBar = requireView<ProgressBar>(R.id.search_progress_bar)

        binding = PetsViewBinding(
            deleteSearchIcon,
            emptyState,
            emptyStateIcon,
            emptyStateText,
            filter,
            filtersBadge,
            progressBar,
            recycler,
            refreshLayout,
            search,
            searchContainer,
            searchProgressBar
        )

        val activityComponent: AppComponent = context.getActivityComponent()

        // The presenter is kept in the activity's presenter store and created on first use.
        val activity: MainActivity = activityComponent.mainActivity
        val petManager = activityComponent.petManager
        val presenterStore = activity.presenterStore
        var storedPresenter = presenterStore.presenters["PetsViewPresenter"]
        if (storedPresenter == null) {
            storedPresenter = PetsViewPresenter(petManager)
            presenterStore.presenters["PetsViewPresenter"] = storedPresenter
        }
        // The store holds presenters by string key, so this cast throws if anything else was
        // stored under "PetsViewPresenter". Every PetsView made while the activity's store lives
        // shares this one presenter and its state.
        presenter = storedPresenter as PetsViewPresenter

        val clickForwarder = PetCardClickForwarder(this)
        petsAdapter = PetsAdapter(clickForwarder)
        filterListAdapter = FiltersBottomSheet(context)
        binding.recycler.adapter = petsAdapter
        binding.recycler.layoutManager = LinearLayoutManager(context)
        onScrollListener = PetsScrollListener(binding.recycler, this)
        binding.recycler.addOnScrollListener(onScrollListener)
        // Pull to refresh stays off until results arrive or an error is shown; both subscribers
        // below turn it back on, and nothing here turns it off again.
        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.setOnRefreshListener(PetsRefreshListener(this))
        binding.deleteSearchIcon.setOnClickListener(ClearSearchClickListener(this))
    }

    override fun observeState(): ei.e<UiEvent> {
        return ei.e.B(arrayOf<ek.a_2<out UiEvent>>(
            dismissDialogProcessor,
            queryProcessor,
            clickProcessor,
            filterListAdapter.selectionRelay,
            ni.e0_2(selectedPetChangedProcessor),
            ni.y_2(ni.j0_2(gh.e(binding.search).c()), SearchTextChangedMapper),
            eventProcessor
        )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)

        val searchTextSubscriber = ti.c_2(hi.e<String?> { binding.search.setText(it) })
        // Each orientation change writes the latest state's search text back into the field.
        // SearchTextCombiner ignores the trigger value and uses only the state.
        orientationChangedProcessor.n()
            .M(presenter.stateSubject, SearchTextCombiner)
            .n()
            .C(di.b_2.a())
            .H(searchTextSubscriber)
        onAttachDisposables.c(searchTextSubscriber)

        val scrollPositionSubscriber = ti.c_2(hi.e<Int> { binding.recycler.g0(it) })
        ni.m0_2(
            ni.y_2(
                ni.n(presenter.stateSubject, hi.g_2<PetsViewState> { viewState ->
                    val scrollPosition = viewState.scrollPosition
                    // Null positions are dropped here, which SelectedIndexMapper's non-null
                    // assertion relies on. A position equal to the layout manager's current value
                    // is skipped too.
                    scrollPosition != null &&
                        scrollPosition != (binding.recycler.layoutManager as LinearLayoutManager).S0()
                }),
                SelectedIndexMapper
            )
        )
            .C(di.b_2.a())
            .H(scrollPositionSubscriber)
        onAttachDisposables.c(scrollPositionSubscriber)

        val fetchInProgressSubscriber = ti.c_2(hi.e<Boolean> {
            binding.searchProgressBar.setVisible(it, View.INVISIBLE)
        })
        ni.y_2(presenter.stateSubject, FetchInProgressMapper)
            .n()
            .C(di.b_2.a())
            .H(fetchInProgressSubscriber)
        onAttachDisposables.c(fetchInProgressSubscriber)

        val refreshingSubscriber = ti.c_2(hi.e<Boolean> {
            binding.refreshLayout.isRefreshing = it
        })
        ni.y_2(presenter.stateSubject, RefreshingMapper)
            .n()
            .C(di.b_2.a())
            .H(refreshingSubscriber)
        onAttachDisposables.c(refreshingSubscriber)

        val filterButtonSubscriber = ti.c_2(hi.e<Boolean> { binding.filter.visibility = View.VISIBLE })
        // Emits only while pet kinds are present. This subscriber only ever makes the button
        // visible and never hides it.
        ni.m0_2(ni.n(ni.y_2(presenter.stateSubject, PetsListPresentFilter), FilterButtonVisibleFilter))
            .C(di.b_2.a())
            .H(filterButtonSubscriber)
        onAttachDisposables.c(filterButtonSubscriber)

        // Show the filters badge while a pet kind filter is set
        val filterBadgeSubscriber = ti.c_2(hi.e<PetsViewState> { viewState ->
            binding.filtersBadge.setVisible(viewState.filterPetKindId != null, View.GONE)
        })
        ni.i_2(presenter.stateSubject, SelectedTypeMapper)
            .C(di.b_2.a())
            .H(filterBadgeSubscriber)
        onAttachDisposables.c(filterBadgeSubscriber)

        // Send pet kind updates to the filters bottom sheet
        val petKindsSubscriber = ti.c_2(hi.e<PetsViewState> { viewState: PetsViewState ->
            val petKinds = viewState.petKinds
            val filtersBottomSheet = filterListAdapter
            filtersBottomSheet.selectedKindId = viewState.filterPetKindId
            // Only states that pass PetsListNonNullFilter reach this subscriber, so pet kinds are
            // never null here.
            filtersBottomSheet.kinds = petKinds!!
            val title = filtersBottomSheet.context.getString(R.string.pet_type)
            val header = FilterItem.Header(title)
            val kindItems = ArrayList<FilterItem>()
            for (kind in filtersBottomSheet.kinds) {
                // An item is marked selected when its id equals the current filter kind id. With
                // no filter set (null), no item is marked.
                kindItems.add(FilterItem.KindItem(kind, kind.id == filtersBottomSheet.selectedKindId))
            }
            val items = ArrayList<FilterItem>()
            items.add(header)
            items.addAll(kindItems)
            filtersBottomSheet.items = items
            filtersBottomSheet.adapter.setItems(items)
            // The filter button only opens the sheet after the first pet kinds state has arrived.
            // The listener is set again on every emission, so it always points at the same sheet.
            binding.filter.setOnClickListener { _: View? -> filtersBottomSheet.show() }
        })
        ni.i_2(ni.n(presenter.stateSubject, PetsListNonNullFilter), SelectedTypeIdMapper)
            .C(di.b_2.a())
            .H(petKindsSubscriber)
        onAttachDisposables.c(petKindsSubscriber)

        val deleteSearchSubscriber = ti.c_2(hi.e<Boolean> { visible: Boolean ->
            binding.deleteSearchIcon.setVisible(visible, View.GONE)
        })
        ni.y_2(presenter.stateSubject, ShowDeleteSearchPredicate)
            .n()
            .C(di.b_2.a())
            .H(deleteSearchSubscriber)
        onAttachDisposables.c(deleteSearchSubscriber)

        val resultPresentSubscriber = ti.c_2(hi.e<Boolean> {
            binding.refreshLayout.isEnabled = true
            binding.searchContainer.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.emptyStateText.text = context.getString(R.string.generic_no_results_found_message)
            binding.emptyStateIcon.setImageResource(R.drawable.ic_empty_state_search)
        })
        // Only true values get through, so this setup runs once results exist and is never
        // reversed here.
        ni.m0_2(ni.n(ni.y_2(presenter.stateSubject, ResultPresentMapper), TrueValueFilter))
            .C(di.b_2.a())
            .H(resultPresentSubscriber)
        onAttachDisposables.c(resultPresentSubscriber)

        // Send pet data updates to pets adapter
        val itemsSubscriber = ti.c_2(hi.e<Pair<List<Any>, DiffUtil.DiffResult>> { result ->
            val newItems = result.first
            val diffResult = result.second
            // Items must be swapped in before the updates are dispatched, because the
            // notifications make the RecyclerView read positions from the new list.
            petsAdapter.items = newItems
            diffResult.dispatchUpdatesTo(petsAdapter)
            // The scroll listener is only replaced when the list ends with the fetch-more row. A
            // list without that row keeps whatever listener is already attached.
            if (newItems.contains(PetsAdapter.FetchMoreItem.instance)) {
                binding.recycler.removeOnScrollListener(onScrollListener)
                // Swap in a listener that keeps scrolling in sync with the new items
                binding.recycler.addOnScrollListener(PetsScrollSyncListener(binding.recycler, this, newItems))
                binding.recycler.j0(newItems.size)
            }
        })
        ni.y_2(
            ni.i_2(ni.n(presenter.stateSubject, ResultPresentFilter), ResultsMapper),
            hi.f_2<PetsViewState, Pair<List<Any>, DiffUtil.DiffResult>> {
                // The diff is taken against the adapter's items as they are when this mapping
                // runs. The subscriber then installs the new list and dispatches this diff
                // together, so the adapter's list matches what the diff describes.
                val oldItems = petsAdapter.items
                // ResultPresentFilter upstream has already dropped states without list items, so
                // this assertion holds.
                val newItems = it.buildListItems()!!
                val diffCallback = ClientsDiffCallback(oldItems, newItems, 2)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                Pair(newItems, diffResult)
            }
        )
            .J(yi.a_2.b)
            .C(di.b_2.a())
            .H(itemsSubscriber)
        onAttachDisposables.c(itemsSubscriber)

        // Show/hide recycler view or empty state
        val emptyStateSubscriber = ti.c_2(hi.e<Boolean> {
            // The empty state and the recycler are always shown opposite to each other.
            binding.emptyState.setVisible(it, View.GONE)
            binding.recycler.setVisible(!it, View.GONE)
            if (it) {
                // The progress bar is hidden only when showing the empty state. The non-empty case
                // hides it in the result-present subscriber.
                binding.progressBar.visibility = View.GONE
            }
        })
        ni.y_2(presenter.stateSubject, EmptyStateMapper)
            .n()
            .C(di.b_2.a())
            .H(emptyStateSubscriber)
        onAttachDisposables.c(emptyStateSubscriber)

        // Error handling
        val errorSubscriber = ti.c_2(hi.e<String> {
            binding.refreshLayout.isEnabled = true
            showErrorDialog(it)
        })
        // ErrorPresentFilter drops states without an error before ErrorMessageMapper asserts it is
        // non-null.
        ni.y_2(ni.n(ni.i_2(presenter.stateSubject, ErrorMapper), ErrorPresentFilter), ErrorMessageMapper)
            .C(di.b_2.a())
            .H(errorSubscriber)
        onAttachDisposables.c(errorSubscriber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This pairs with attach in onAttachedToWindow; the presenter itself is kept in the store
        // for the next attach.
        presenter.detach()
    }

    interface PetClickListener {
        /** Triggered when a pet is selected from the list **/
        fun onPetClick(petId: String?)
    }

    /**
     * Converts the live text to a String, so each event holds the text as it was when typed, not
     * the field's changing contents.
     */
    object SearchTextChangedMapper : hi.f_2<CharSequence, PetsEvent.SearchTextChangedEvent> {
        override fun c(t: CharSequence): PetsEvent.SearchTextChangedEvent {
            return PetsEvent.SearchTextChangedEvent(t.toString())
        }
    }

    object SelectedIndexMapper : hi.f_2<PetsViewState, Int> {
        override fun c(t: PetsViewState): Int {
            return t.scrollPosition!!
        }
    }

    /**
     * Passes only true values.
     */
    object FilterButtonVisibleFilter : hi.g_2<Boolean> {
        override fun b(t: Boolean): Boolean {
            return t
        }
    }

    /**
     * Passes only true values. It has the same logic as FilterButtonVisibleFilter but is kept as a
     * separate object.
     */
    object TrueValueFilter : hi.g_2<Boolean> {
        override fun b(t: Boolean): Boolean {
            return t
        }
    }

    object FetchInProgressMapper : hi.f_2<PetsViewState, Boolean> {
        override fun c(t: PetsViewState): Boolean {
            return t.fetchInProgress
        }
    }

    object RefreshingMapper : hi.f_2<PetsViewState, Boolean> {
        override fun c(t: PetsViewState): Boolean {
            return t.refreshing
        }
    }

    object ShowDeleteSearchPredicate: hi.f_2<PetsViewState, Boolean> {
        override fun c(t: PetsViewState): Boolean {
            // The clear icon is hidden while a fetch is running, even if search text is present.
            return !oj.h_2.p0(t.searchText) && !t.fetchInProgress
        }
    }

    object SelectedTypeIdMapper : hi.f_2<PetsViewState, Int?> {
        override fun c(t: PetsViewState): Int? {
            return t.filterPetKindId
        }
    }

    /**
     * Returns the same value as SelectedTypeIdMapper.
     */
    object SelectedTypeMapper : hi.f_2<PetsViewState, Int?> {
        override fun c(t: PetsViewState): Int? {
            return t.filterPetKindId
        }
    }

    object PetsListNonNullFilter : hi.g_2<PetsViewState> {
        override fun b(viewState: PetsViewState): Boolean {
            return viewState.petKinds != null
        }
    }

    object PetsListPresentFilter : hi.f_2<PetsViewState, Boolean> {
        override fun c(viewState: PetsViewState): Boolean {
            return viewState.petKinds != null
        }
    }

    object ResultPresentMapper : hi.f_2<PetsViewState, Boolean> {
        override fun c(t: PetsViewState): Boolean {
            return t.buildListItems() != null
        }
    }

    object ResultsMapper : hi.f_2<PetsViewState, List<Any>?> {
        override fun c(t: PetsViewState): List<Any>? {
            return t.buildListItems()
        }
    }

    /**
     * Shows the empty state when there is no pet list or it is empty, but never while more pages
     * are loading. For example, if pets is an empty list and fetchMoreInProgress is false, this
     * returns true. With fetchMoreInProgress true it returns false.
     */
    object EmptyStateMapper : hi.f_2<PetsViewState, Boolean> {
        override fun c(t: PetsViewState): Boolean {
            return !t.fetchMoreInProgress && (t.pets == null || t.pets!!.pets.isEmpty())
        }
    }

    object ErrorMapper : hi.f_2<PetsViewState, String?> {
        override fun c(t: PetsViewState): String? {
            return t.error
        }
    }

    object ErrorMessageMapper : hi.f_2<PetsViewState, String> {
        override fun c(viewState: PetsViewState): String {
            return viewState.error!!
        }
    }

    /**
     * configChange is only the trigger; the result depends on latestState alone.
     */
    object SearchTextCombiner : hi.b_2<Any, PetsViewState, String?> {
        override fun a(configChange: Any, latestState: PetsViewState): String? {
            return latestState.searchText
        }
    }

    object ResultPresentFilter: hi.g_2<PetsViewState> {
        override fun b(t: PetsViewState): Boolean {
            return t.buildListItems() != null
        }
    }

    object ErrorPresentFilter: hi.g_2<PetsViewState> {
        override fun b(viewState: PetsViewState): Boolean {
            return viewState.error != null
        }
    }
}
