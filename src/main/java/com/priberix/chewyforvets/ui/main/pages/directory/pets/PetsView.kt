/*
 * Shows a searchable list of pets, with a pet kind filter and pull to refresh, driven by the state
 * stream of a presenter that lives in the activity's presenter store. The init block inflates the
 * layout, builds the binding from the required child views, fetches or creates the presenter, and
 * wires the adapter and the scroll, refresh and clear-search listeners. User input leaves through
 * observeState, which merges several processors, the filter sheet's selection relay and search
 * text changes into one UiEvent stream. On attach, the view subscribes to presenter.stateSubject
 * with one pipeline per concern, each observed on the main thread and added to
 * onAttachDisposables. Detaching only calls presenter.detach, so the stored presenter and its
 * state remain for the next attach.
 */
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
import app.di3.mainActivity
import app.di3.petManager
import databinding.PetsViewBinding
import app.clients.ClientsDiffCallback
import app.filters.PetsFiltersAdapter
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
import app.pets.stream.PetListEpic as PetsViewPresenter
import app.pets.stream.PetsViewModel
import androidx.viewbinding.ViewBindings
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher
import extensions.setVisible
import app.ui.widget.OrientationAwareFrameLayout
import util.ViewUtils
import ei.*

/**
 * View that shows a list of pets with search, pet kind filtering and pull to refresh.
 */
class PetsView(context: Context, attributeSet: AttributeSet?) : OrientationAwareFrameLayout(context, attributeSet, 0), PresenterView<PetsViewModel> {

    // Carries refresh events into observeState; as a PublishProcessor it drops anything emitted
    // before the merged stream is subscribed.
    internal val queryProcessor = PublishProcessor.create<PetsEvent.RefreshEvent>()
    // Carries scroll-to-end events into observeState.
    internal val clickProcessor = PublishProcessor.create<PetsEvent.ScrollToEndEvent>()
    // A BehaviorProcessor, so a new subscriber to observeState first receives the most recent
    // selected-pet event.
    val selectedPetChangedProcessor = BehaviorProcessor.create<PetsEvent.SelectedPetChangedEvent>()
    // Carries recycler scroll position events into observeState.
    internal val eventProcessor: PublishProcessor<PetsEvent.RecyclerScrollPositionChangedEvent> = PublishProcessor.create()
    val binding: PetsViewBinding
    lateinit var presenter: PetsViewPresenter
    private val petsAdapter: PetsAdapter
    private val filterListAdapter: FiltersBottomSheet
    var onScrollListener: RecyclerView.OnScrollListener
    // Holds the sync listener currently attached to the recycler, so it can be removed before a
    // replacement is added; null until the first list containing FetchMoreItem arrives.
    private var syncScrollListener: RecyclerView.OnScrollListener? = null
    var petClickListener: PetClickListener? = null
    var extendedButtonCallback: DirectoryFragment.ExtendedButtonCallback? = null

    init {
        // Inflated with attachToRoot false and added explicitly, so content is the root that every
        // required view lookup below searches.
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
        // search_card_view is only checked for presence and is not kept in the binding; the same
        // holds for search_icon below.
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
        // The key is a fixed string, so every PetsView in the same activity shares one presenter
        // and the state it holds across view recreation.
        var storedPresenter = presenterStore.presenters["PetsViewPresenter"]
        if (storedPresenter == null) {
            storedPresenter = PetsViewPresenter(petManager)
            presenterStore.presenters["PetsViewPresenter"] = storedPresenter
        }
        // If the store held an object of another type under this key, this cast would throw
        // ClassCastException.
        presenter = storedPresenter as PetsViewPresenter

        val clickForwarder = PetCardClickForwarder(this)
        petsAdapter = PetsAdapter(clickForwarder)
        filterListAdapter = FiltersBottomSheet(context)
        binding.recycler.adapter = petsAdapter
        binding.recycler.layoutManager = LinearLayoutManager(context)
        onScrollListener = PetsScrollListener(binding.recycler, this)
        binding.recycler.addOnScrollListener(onScrollListener)
        // Pull to refresh stays off until the first state with list items or the first error turns
        // it on.
        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.setOnRefreshListener(PetsRefreshListener(this))
        binding.deleteSearchIcon.setOnClickListener(ClearSearchClickListener(this))
    }

    override fun observeState(): Flowable<UiEvent> {
        // Each source adds one kind of event: dialog dismissals, refreshes, scroll-to-end, filter
        // selections, pet selections, search text changes and scroll positions.
        // SearchTextChangedMapper turns each text change into a SearchTextChangedEvent carrying
        // its String.
        return Flowable.mergeArray(*arrayOf<Publisher<out UiEvent>>(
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
        // The presenter is attached before the state subscriptions below are created.
        presenter.attach(this)

        val searchTextSubscriber = ti.c_2(hi.e<String?> { binding.search.setText(it) })
        // After each distinct orientation change, the latest state's searchText is written back
        // into the search field. withLatestFrom drops orientation emissions that arrive before
        // stateSubject has emitted, and the second distinctUntilChanged skips rewriting identical
        // text.
        orientationChangedProcessor.distinctUntilChanged()
            .withLatestFrom(presenter.stateSubject, SearchTextCombiner)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchTextSubscriber)
        onAttachDisposables.add(searchTextSubscriber)

        val scrollPositionSubscriber = LambdaSubscriber(Consumer<Int> { binding.recycler.scrollToPosition(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // Restores the saved scroll position once per attach. If scrollPosition is 12 and the
        // first visible item is 0, the recycler jumps to 12. If item 12 is already first visible,
        // or the position is null, that state is skipped and the next one is checked.
        presenter.stateSubject.filter(Predicate<PetsViewModel> { viewState ->
                    val scrollPosition = viewState.scrollPosition
                    scrollPosition != null &&
                        scrollPosition != (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }).map(SelectedIndexMapper).take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(scrollPositionSubscriber)
        onAttachDisposables.add(scrollPositionSubscriber)

        // INVISIBLE is passed here, while the badge and delete icon toggles pass GONE.
        val fetchInProgressSubscriber = LambdaSubscriber(Consumer<Boolean> {
            binding.searchProgressBar.setVisible(it, View.INVISIBLE)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        presenter.stateSubject.map(FetchInProgressMapper)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(fetchInProgressSubscriber)
        onAttachDisposables.add(fetchInProgressSubscriber)

        val refreshingSubscriber = LambdaSubscriber(Consumer<Boolean> {
            binding.refreshLayout.isRefreshing = it
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        presenter.stateSubject.map(RefreshingMapper)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(refreshingSubscriber)
        onAttachDisposables.add(refreshingSubscriber)

        // take(1) reveals the filter button on the first state whose petKinds is non-null. Nothing
        // in this class hides it again.
        val filterButtonSubscriber = ti.c_2(hi.e<Boolean> { binding.filter.visibility = View.VISIBLE })
        presenter.stateSubject.map(PetsListPresentFilter).filter(FilterButtonVisibleFilter).take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(filterButtonSubscriber)
        onAttachDisposables.add(filterButtonSubscriber)

        // Show the filters badge while a pet kind filter is set
        val filterBadgeSubscriber = LambdaSubscriber(Consumer<PetsViewModel> { viewState ->
            binding.filtersBadge.setVisible(viewState.filterPetKindId != null, View.GONE)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // Runs for the first state and again only when filterPetKindId changes, so the badge is
        // shown while a kind filter is set.
        presenter.stateSubject.distinctUntilChanged(SelectedTypeMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(filterBadgeSubscriber)
        onAttachDisposables.add(filterBadgeSubscriber)

        // Send pet kind updates to the filters bottom sheet
        val petKindsSubscriber = LambdaSubscriber(Consumer<PetsViewModel> { viewState: PetsViewModel ->
            val petKinds = viewState.petKinds
            val filtersBottomSheet = filterListAdapter
            filtersBottomSheet.selectedKindId = viewState.filterPetKindId
            filtersBottomSheet.kinds = petKinds!!
            val title = filtersBottomSheet.context.getString(R.string.pet_type)
            val header = PetsFiltersAdapter.Title(title)
            val kindItems = ArrayList<Any>()
            for (kind in filtersBottomSheet.kinds) {
                kindItems.add(PetsFiltersAdapter.PetKind(kind, kind.id == filtersBottomSheet.selectedKindId))
            }
            val items = ArrayList<Any>()
            items.add(header)
            items.addAll(kindItems)
            filtersBottomSheet.items = items
            filtersBottomSheet.adapter.updateItems(items)
            binding.filter.setOnClickListener { _: View? -> filtersBottomSheet.show() }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // The sheet is rebuilt only when the kinds list or the selected kind id differs from the
        // previous state.
        presenter.stateSubject.filter(PetsListNonNullFilter).distinctUntilChanged(BiPredicate<PetsViewModel, PetsViewModel> { a, b ->
                a.petKinds == b.petKinds && SelectedTypeIdMapper.apply(a) == SelectedTypeIdMapper.apply(b)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(petKindsSubscriber)
        onAttachDisposables.add(petKindsSubscriber)

        val deleteSearchSubscriber = LambdaSubscriber(Consumer<Boolean> { visible: Boolean ->
            binding.deleteSearchIcon.setVisible(visible, View.GONE)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // With searchText "  " the icon is hidden because the text is blank. With "rex" it shows
        // once fetchInProgress is false.
        presenter.stateSubject.map(ShowDeleteSearchPredicate)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(deleteSearchSubscriber)
        onAttachDisposables.add(deleteSearchSubscriber)

        // Runs once, on the first state that has list items: it enables refresh, shows the search
        // bar, hides the full-screen progress bar, and sets the empty state to the no-results
        // search message.
        val resultPresentSubscriber = ti.c_2(hi.e<Boolean> {
            binding.refreshLayout.isEnabled = true
            binding.searchContainer.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.emptyStateText.text = context.getString(R.string.generic_no_results_found_message)
            binding.emptyStateIcon.setImageResource(R.drawable.ic_empty_state_search)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        presenter.stateSubject.map(ResultPresentMapper).filter(TrueValueFilter).take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultPresentSubscriber)
        onAttachDisposables.add(resultPresentSubscriber)

        // Send pet data updates to pets adapter
        val itemsSubscriber = ti.c_2(hi.e<Pair<List<Any>, DiffUtil.DiffResult>> { result ->
            val newItems = result.first
            val diffResult = result.second
            petsAdapter.items = newItems
            diffResult.dispatchUpdatesTo(petsAdapter)
            // A list that ends in FetchMoreItem swaps the scroll listeners: the initial listener
            // and any earlier sync listener are removed, a new sync listener built from the new
            // items is added, and the recycler scrolls toward the end.
            if (newItems.contains(PetsAdapter.FetchMoreItem)) {
                binding.recycler.removeOnScrollListener(onScrollListener)
                syncScrollListener?.let { binding.recycler.removeOnScrollListener(it) }
                // Swap in a listener that keeps scrolling in sync with the new items
                syncScrollListener = PetsScrollSyncListener(binding.recycler, this, newItems)
                    .also { binding.recycler.addOnScrollListener(it) }
                binding.recycler.smoothScrollToPosition(newItems.size)
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // diffBase is shared between the mapping step and the subscriber's ordering. It starts as
        // the adapter's current items, so the first diff runs against whatever the adapter already
        // shows.
        var diffBase = petsAdapter.items
        // The filter and distinctUntilChanged each call buildListItems, so a state whose built
        // list equals the previous one produces no diff and no adapter update.
        presenter.stateSubject.filter(ResultPresentFilter).distinctUntilChanged(ResultsMapper).map(Function<PetsViewModel, Pair<List<Any>, DiffUtil.DiffResult>> {
                // The diff is taken against the list produced by the previous mapping, or the
                // adapter's items for the first one. The subscriber installs each list and
                // dispatches its diff in order, so the adapter's list matches what the diff describes.
                val oldItems = diffBase
                val newItems = it.buildListItems()!!
                diffBase = newItems
                val diffCallback = ClientsDiffCallback(oldItems, newItems, 2)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                Pair(newItems, diffResult)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemsSubscriber)
        onAttachDisposables.add(itemsSubscriber)

        // Show/hide recycler view or empty state
        val emptyStateSubscriber = ti.c_2(hi.e<Boolean> {
            binding.emptyState.setVisible(it, View.GONE)
            binding.recycler.setVisible(!it, View.GONE)
            if (it) {
                binding.progressBar.visibility = View.GONE
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        presenter.stateSubject.map(EmptyStateMapper)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(emptyStateSubscriber)
        onAttachDisposables.add(emptyStateSubscriber)

        // Error handling
        val errorSubscriber = LambdaSubscriber(Consumer<String> {
            binding.refreshLayout.isEnabled = true
            showErrorDialog(it)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // distinctUntilChanged runs on the raw error before the null filter. The error sequence
        // "x", "x", null, "x" therefore shows the dialog twice: a repeated message needs a
        // non-matching state in between to show again. Each shown error also enables pull to
        // refresh.
        presenter.stateSubject.distinctUntilChanged(ErrorMapper).filter(ErrorPresentFilter).map(ErrorMessageMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(errorSubscriber)
        onAttachDisposables.add(errorSubscriber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the presenter is detached here. The presenter itself stays in the activity's store.
        presenter.detach()
    }

    // Implemented by whoever holds petClickListener, to receive the id of a tapped pet.
    interface PetClickListener {
        /** Triggered when a pet is selected from the list **/
        fun onPetClick(petId: String?)
    }

    // Converts each search field change into an event carrying the text as a String.
    object SearchTextChangedMapper : hi.f_2<CharSequence, PetsEvent.SearchTextChangedEvent> {
        override fun c(t: CharSequence): PetsEvent.SearchTextChangedEvent {
            return PetsEvent.SearchTextChangedEvent(t.toString())
        }
    }

    object SelectedIndexMapper : Function<PetsViewModel, Int> {
        override fun apply(t: PetsViewModel): Int {
            // Used only after the filter in onAttachedToWindow has passed states with a non-null
            // scrollPosition, so the !! holds there.
            return t.scrollPosition!!
        }
    }

    object FilterButtonVisibleFilter : hi.g_2<Boolean> {
        override fun b(t: Boolean): Boolean {
            // Passes only true values, so the take(1) that follows waits for the first state with
            // pet kinds.
            return t
        }
    }

    object TrueValueFilter : hi.g_2<Boolean> {
        override fun b(t: Boolean): Boolean {
            // Passes only true values, so the take(1) that follows fires on the first state with
            // list items.
            return t
        }
    }

    object FetchInProgressMapper : Function<PetsViewModel, Boolean> {
        override fun apply(t: PetsViewModel): Boolean {
            return t.fetchInProgress
        }
    }

    object RefreshingMapper : Function<PetsViewModel, Boolean> {
        override fun apply(t: PetsViewModel): Boolean {
            return t.refreshing
        }
    }

    object ShowDeleteSearchPredicate: Function<PetsViewModel, Boolean> {
        override fun apply(t: PetsViewModel): Boolean {
            // Shows the clear icon only for non-blank text while no fetch is running.
            return !t.searchText.isBlank() && !t.fetchInProgress
        }
    }

    // Gives the selected kind id used, with petKinds, as the pair that decides whether the filters
    // sheet is rebuilt.
    object SelectedTypeIdMapper : Function<PetsViewModel, Int?> {
        override fun apply(t: PetsViewModel): Int? {
            return t.filterPetKindId
        }
    }

    // Key for the badge pipeline: only a change in filterPetKindId lets a state through.
    object SelectedTypeMapper : Function<PetsViewModel, Int?> {
        override fun apply(t: PetsViewModel): Int? {
            return t.filterPetKindId
        }
    }

    object PetsListNonNullFilter : Predicate<PetsViewModel> {
        override fun test(viewState: PetsViewModel): Boolean {
            // Gate for the filters sheet pipeline, which reads petKinds!!.
            return viewState.petKinds != null
        }
    }

    object PetsListPresentFilter : Function<PetsViewModel, Boolean> {
        override fun apply(viewState: PetsViewModel): Boolean {
            // Mapped value that FilterButtonVisibleFilter then tests.
            return viewState.petKinds != null
        }
    }

    object ResultPresentMapper : Function<PetsViewModel, Boolean> {
        override fun apply(t: PetsViewModel): Boolean {
            // True when the state can build a list, whether empty or not.
            return t.buildListItems() != null
        }
    }

    object ResultsMapper : Function<PetsViewModel, List<Any>?> {
        override fun apply(t: PetsViewModel): List<Any>? {
            // The built list is compared with equals between consecutive states to skip unchanged
            // lists.
            return t.buildListItems()
        }
    }

    object EmptyStateMapper : Function<PetsViewModel, Boolean> {
        override fun apply(t: PetsViewModel): Boolean {
            // Pets null or holding an empty list gives true, but a fetch-more in progress always
            // gives false, so the list stays visible while more pets load.
            return !t.fetchMoreInProgress && (t.pets == null || t.pets!!.pets.isEmpty())
        }
    }

    object ErrorMapper : Function<PetsViewModel, String?> {
        override fun apply(t: PetsViewModel): String? {
            // Key for the error pipeline's distinctUntilChanged, which compares null as well as
            // messages.
            return t.error
        }
    }

    object ErrorMessageMapper : Function<PetsViewModel, String> {
        override fun apply(viewState: PetsViewModel): String {
            // Used only after ErrorPresentFilter, so error is non-null here.
            return viewState.error!!
        }
    }

    object SearchTextCombiner : BiFunction<Any, PetsViewModel, String?> {
        override fun apply(configChange: Any, latestState: PetsViewModel): String? {
            // Ignores the orientation value and returns the latest state's search text, which may
            // be null.
            return latestState.searchText
        }
    }

    object ResultPresentFilter: Predicate<PetsViewModel> {
        override fun test(t: PetsViewModel): Boolean {
            // Same test as ResultPresentMapper, used as a filter in front of the diff pipeline.
            return t.buildListItems() != null
        }
    }

    object ErrorPresentFilter: Predicate<PetsViewModel> {
        override fun test(viewState: PetsViewModel): Boolean {
            // Passes only states that carry an error message.
            return viewState.error != null
        }
    }
}
