/*
 * Runs a product search screen: the user types a query, narrows the results with facet filter
 * chips and a product-form picker, and taps a result to move to an edit screen. onCreate reads the
 * navigation arguments and builds the result adapter and both bottom sheets. onViewCreated fetches
 * the presenter from the main activity. onStart attaches the view and subscribes a set of streams
 * that each map presenter.stateSubject to one part of the layout. User input goes back to the
 * presenter through observeState, which merges text changes, clicks, bottom-sheet events and the
 * two subjects fed by the scroll listener. The nested function objects are the selectors and
 * predicates those streams use.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.search

import productsearch.ProductSearchAdapter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.i_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import base.activityComponent
import ui.filter.FilterBottomSheet
import ui.filter.SimpleTextAdapter
import app.clients.ClientsDiffCallback
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.SearchVariantsFragmentBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import extensions.asList
import extensions.bindToolbarState
import extensions.createChip
import extensions.setRecyclerVisible
import extensions.setVisible
import extensions.setupToolbar
import extensions.trackEvent
import data.catalog.Facet
import data.catalog.FacetValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import stock.ProductKind
import presenter.PresenterView
import presenter.UiEvent
import utils.buildSlideOptionsWithDefaults
import widgets.LinkClickableSpan
import widgets.SearchSuggestionView
import app.prescription.filter.*
import androidx.recyclerview.widget.j0
import events.EventProcessor

/**
 * Fragment that renders SearchVariantsState. binding is non-null only between onCreateView and
 * onDestroyView, so every binding!! call, including those inside subscriptions, must run in that
 * window.
 */
class SearchVariantsFragment : BaseFragment(), PresenterView<SearchVariantsState> {
    /**
     * Assigned in onViewCreated, which runs before onStart, where it is attached.
     */
    lateinit var presenter: SearchVariantsFragmentPresenter
    /**
     * Fed by InfiniteScrollListener when createRxFlow is false, and merged into observeState.
     */
    private val standardNavEvents: PublishSubject<SearchVariantsEvent.ResetEvent> =
        PublishSubject.create()
    /**
     * Fed by InfiniteScrollListener when createRxFlow is true, and merged into observeState.
     */
    private val compoundNavEvents: PublishSubject<SearchVariantsEvent.BackEvent> = PublishSubject.create()
    private lateinit var variantSummaryAdapter: ProductSearchAdapter
    /**
     * Installed in onCreateView; the list stream removes it once the items contain a loading item.
     */
    lateinit var onScrollListener: InfiniteScrollListener
    /**
     * Its k member is cast to SimpleTextAdapter and its j member to EventProcessor<FacetValue>
     * elsewhere in this class, so both must have those types at runtime.
     */
    private lateinit var productFormBottomSheet: i_2
    /**
     * Its eventSubject is both a source in observeState and written to by this fragment, so
     * anything pushed here reaches the presenter.
     */
    lateinit var facetFilterBottomSheet: FilterBottomSheet
    /**
     * Chooses the toolbar title, which scroll event is sent, whether the filter views can show,
     * and whether the analytics event is tracked.
     */
    private var createRxFlow: Boolean = false
    private var orderId: String? = null
    private var petId: String? = null
    private var filterVariants: List<String> = emptyList()
    /**
     * onCreate always overwrites this, falling back to UNKNOWN rather than STANDARD when the
     * argument is missing.
     */
    private var prescriptionType: ProductKind = ProductKind.STANDARD
    var binding: SearchVariantsFragmentBinding? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Argument keys are string resources, so the caller must build its Bundle with the same
        // resource strings.
        createRxFlow = arguments?.getBoolean(getString(R.string.createRxFlow)) ?: false
        orderId = arguments?.getString(getString(R.string.orderId))
        petId = arguments?.getString(getString(R.string.petId))
        // A missing list becomes empty; a present one is copied into a read-only list.
        filterVariants = arguments?.getStringArrayList(getString(R.string.filterVariants))?.toList() ?: emptyList()
        // The nullable cast turns a missing value into UNKNOWN, while a value of another type
        // throws ClassCastException.
        prescriptionType = arguments?.getSerializable(getString(R.string.prescriptionType)) as ProductKind? ?: ProductKind.UNKNOWN

        // The adapter takes two click callbacks; each receives the clicked value as it and opens a
        // different edit destination.
        variantSummaryAdapter = ProductSearchAdapter(
            {
                // Carries order, pet, flow flag and the clicked value under the variantSummary
                // key.
                getNavController().navigate(
                    R.id.editScriptFragment,
                    Bundle().apply {
                        putString(getString(R.string.orderId), orderId)
                        putString(getString(R.string.petId), petId)
                        putSerializable(getString(R.string.variantSummary), it)
                        putBoolean(getString(R.string.createRxFlow), createRxFlow)
                    },
                    NavOptions.Builder().buildSlideOptionsWithDefaults()
                )
            },
            {
                // Carries only the prescription type and the clicked value under the productType
                // key.
                getNavController().navigate(
                    R.id.editScriptFragment2,
                    Bundle().apply {
                        putSerializable(getString(R.string.prescriptionType), prescriptionType)
                        putSerializable(getString(R.string.productType), it)
                    },
                    NavOptions.Builder().buildSlideOptionsWithDefaults()
                )
            }
        )

        // Both sheets are built here so they exist before onCreateView wires their click listeners
        // and before observeState reads their event sources.
        productFormBottomSheet = i_2(requireContext(), 1)
        facetFilterBottomSheet = FilterBottomSheet(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.search_variants_fragment, container, false)
        binding = SearchVariantsFragmentBinding.bind(rootView)

        // Outside the create-Rx flow the title is always create_prescription, whatever the
        // prescription type.
        val toolbarTitle = if (createRxFlow) {
            // Title is chosen by the position of the prescription type
            when (prescriptionType.ordinal) {
                // Ordinals 0 and 3 share the standard title, and any ordinal above 3 throws, so
                // reordering or adding ProductKind constants changes this mapping.
                0, 3 ->
                    R.string.search_for_standard_prescription
                1 ->
                    R.string.search_for_compound_medication
                2 ->
                    R.string.search_for_vet_diet
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            R.string.create_prescription
        }

        // The back icon runs navigateBack.
        binding!!.toolbar.setupToolbar(
            2,
            requireContext().getString(toolbarTitle),
            onBackIconClick = { navigateBack() })

        // Clearing the text goes through textChanges in observeState, so the presenter receives a
        // SearchTextChangedEvent with an empty query.
        binding!!.deleteSearchIcon.setOnClickListener { binding!!.search.setText("") }
        binding!!.recycler.run {
            adapter = variantSummaryAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // The listener keeps a reference to this fragment so that it can push into its private
        // subjects.
        onScrollListener = InfiniteScrollListener(binding!!.recycler, this@SearchVariantsFragment)
        binding!!.recycler.addOnScrollListener(onScrollListener)
        binding!!.formCardClick.setOnClickListener {
            productFormBottomSheet.j()
        }
        binding!!.filter.setOnClickListener {
            facetFilterBottomSheet.bottomSheetDialog.show()
        }

        return rootView
    }

    /**
     * Dropping the binding releases the view tree held by this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Attaching comes before the subscriptions below, which all read presenter.stateSubject.
        presenter.attach(this)

        // The toolbar state follows the recycler scroll, and repeated equal values are skipped.
        viewDisposables.add(
            Observable.wrap(BaseFragment.RecyclerScrollSource(binding!!.recycler))
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding!!.toolbar.bindToolbarState(it) }
        )
        // Shows the progress bar while a fetch runs. A starting fetch also hides suggestions and
        // the no-results view; they are shown again only by their own streams.
        viewDisposables.add(
            presenter.stateSubject
                .map(ProgressSelector)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.searchProgressBar.setVisible(it)

                    if (it) {
                        binding!!.suggestionsContainer.setVisible(false)
                        binding!!.noResultsFoundState.setVisible(false)
                    }
                }
        )
        // The clear icon shows only for a non-empty query with no fetch running, so ("abc", false)
        // shows it and ("abc", true) or ("", false) hides it.
        viewDisposables.add(
            presenter.stateSubject
                .map(QueryWithLoadingMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.deleteSearchIcon.setVisible(it.first.isNotEmpty() && !it.second)

                }
        )
        // Each diff runs against the items of the previous diff in this stream, starting from the
        // adapter's current items, and the result is applied on the main
        // thread. The items must be assigned before dispatchUpdatesTo so the adapter reports the
        // new sizes.
        var diffBaseItems = variantSummaryAdapter.items
        // distinctUntilChanged drops an equal list, so no empty diff is dispatched.
        viewDisposables.add(
            presenter.stateSubject
                .map(ActiveFiltersSelector)
                .distinctUntilChanged()
                .map { newItems ->
                    val diffResult = DiffUtil.calculateDiff(
                        ClientsDiffCallback(diffBaseItems, newItems, 4)
                    )
                    diffBaseItems = newItems
                    Pair(newItems, diffResult)
                }
                .subscribeOn(yi.a_2.b)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (items, results) ->
                    variantSummaryAdapter.items = items
                    results.dispatchUpdatesTo(variantSummaryAdapter)

                    // Each new list resets the container views; the error and no-results streams
                    // may switch them back afterwards.
                    binding!!.resultsContainer.visibility = View.VISIBLE
                    binding!!.productsNotLoadingState.visibility = View.GONE
                    binding!!.noResultsFoundState.visibility = View.GONE
                    with(binding!!.recycler) {
                        setRecyclerVisible(items.isNotEmpty())

                        // While a loading item is in the list, the infinite listener is swapped
                        // for a OneShotScrollListener built with these items; the infinite
                        // listener is not added back here.
                        if (items.contains(ProductSearchAdapter.LoadingItem)) {
                            removeOnScrollListener(onScrollListener)
                            addOnScrollListener(
                                OneShotScrollListener(
                                    this,
                                    this@SearchVariantsFragment,
                                    items
                                )
                            )

                            j0(items.size)
                        }
                    }
                }
        )
        // The empty state shows only for an empty query with no items and no fetch of either kind
        // running; showing it hides the recycler.
        viewDisposables.add(
            presenter.stateSubject
                .map(EmptyStateCondition)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.emptyState.setVisible(it)

                    if (it) {
                        binding!!.recycler.visibility = View.GONE
                    }
                }
        )
        // The whole state passes on but is compared by shouldShowEmptyState, so the message text
        // is set only when that flag changes, not on each later query change while it stays true.
        viewDisposables.add(
            presenter.stateSubject
                .distinctUntilChanged(NoResultsSelector)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.noResultsFoundState.setVisible(it.shouldShowEmptyState())

                    if (it.shouldShowEmptyState()) {
                        binding!!.noResultsFound.text = requireContext().getString(
                            R.string.no_results_found_for,
                            it.searchText
                        )
                    }
                }
        )
        // The suggestions container is rebuilt from scratch on each distinct suggestion list.
        viewDisposables.add(
            presenter.stateSubject
                .map(SuggestionsSelector)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.suggestionsContainer.removeAllViews()
                    it.forEach { suggestion ->
                        val searchSuggestionView = SearchSuggestionView(requireContext())
                        // Inside forEach the item is named suggestion, so it still refers to the
                        // whole list: the handler gets every suggestion while the span gets only
                        // this one.
                        val suggestionSelectHandler =
                            SuggestionSelectHandler(this@SearchVariantsFragment, it)

                        with(searchSuggestionView) {
                            // The span covers the suggestion on the assumption that the formatted
                            // string ends with it plus two characters; for a 3-character
                            // suggestion in a 20-character string it covers 15 to 18.
                            val spannableString = SpannableString(
                                context.getString(R.string.did_you_mean, suggestion)
                            )
                            val linkSpan = LinkClickableSpan(suggestionSelectHandler, suggestion)
                            spannableString.setSpan(
                                linkSpan,
                                spannableString.length - (suggestion.length + 2),
                                spannableString.length - 2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            // Inside with, this.binding is the suggestion view's own binding, not
                            // the fragment's.
                            this.binding.suggestionText.apply {
                                text = spannableString
                                // Without a LinkMovementMethod the clickable span would not
                                // receive taps.
                                movementMethod = LinkMovementMethod()
                            }
                        }
                        binding!!.suggestionsContainer.addView(searchSuggestionView)
                    }

                    // An empty list hides the container after it has been emptied.
                    binding!!.suggestionsContainer.setVisible(
                        it.isNotEmpty()
                    )
                }
        )
        // Runs only when the state has an error, and only when that error changes. If
        // EmptyStateMapper flags the empty case, the not-loading view is shown; otherwise the
        // error message is displayed.
        viewDisposables.add(
            presenter.stateSubject
                .filter(HasResultsPredicate)
                .distinctUntilChanged(ResultSelector)
                .map(EmptyStateMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.second) {
                        binding!!.resultsContainer.visibility = View.VISIBLE
                        binding!!.productsNotLoadingState.visibility = View.VISIBLE
                    } else {
                        showError(it.first.message)
                    }
                }
        )
        // Empty lists are filtered out, so this stream never clears the bottom sheet's facets or
        // hides the container for an empty list; the container also needs createRxFlow.
        viewDisposables.add(
            presenter.stateSubject
                .map(VariantsSelector)
                .filter(NonEmptyListPredicate)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.filterContainer.setVisible(
                        createRxFlow && it.isNotEmpty()
                    )
                    facetFilterBottomSheet.setFacets(it)
                }
        )
        // For each distinct non-null findSelectedPetKind value, the value is added as a facet and
        // a single-item selection event is pushed into the sheet's eventSubject, which
        // observeState sends back to the presenter.
        viewDisposables.add(
            presenter.stateSubject
                .filter(HasErrorPredicate)
                .map(ErrorMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Two separate one-item lists are built: one for addFacets and one for the
                    // event.
                    val list = it.asList()
                    facetFilterBottomSheet.addFacets(it.asList())
                    facetFilterBottomSheet.eventSubject.onNext(
                        SearchVariantsEvent.SelectedFacetFilterChangedEvent(list)
                    )
                }
        )
        // distinctUntilChanged compares whole states before the filter, so any state change with
        // both lists non-empty adds the selected values and then sets the full facet list again.
        viewDisposables.add(
            presenter.stateSubject
                .distinctUntilChanged()
                .filter(HasFilterChipsPredicate)
                .map(FilterChipsMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    facetFilterBottomSheet.addFacets(it.first)
                    facetFilterBottomSheet.setFacets(it.second)
                }
        )
        // The chips are rebuilt from the selected facet filters on each change. The badge ignores
        // createRxFlow, but the chip row needs it.
        viewDisposables.add(
            presenter.stateSubject
                .map(FiltersMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.filtersBadge.setVisible(it.isNotEmpty())
                    binding!!.filterChipsScrollView.setVisible(
                        createRxFlow && it.isNotEmpty()
                    )
                    binding!!.chipsGroup.removeAllViews()
                    // Each chip gets its own FacetRemoveClickListener holding its facet value and
                    // this fragment.
                    it.forEach { facetValue ->
                        binding!!.chipsGroup.addView(
                            createChip(
                                text = facetValue.name,
                                context = requireContext(),
                                listener = FacetRemoveClickListener(
                                    facetValue,
                                    this@SearchVariantsFragment
                                )
                            )
                        )
                    }

                }
        )
        // Only in the create-Rx flow, for COMPOUND prescriptions that have a category with types.
        // This filter is what keeps the !! in ProductFormSelector from throwing.
        viewDisposables.add(
            presenter.stateSubject
                .filter {
                    createRxFlow &&
                            it.getFirstCategoryWithTypes() != null &&
                            ProductKind.COMPOUND == it.prescriptionType
                }
                .map(ProductFormSelector)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.productFormCard.setVisible(it.values.isNotEmpty())

                    val values = it.values
                    // Throws ClassCastException if k does not hold a SimpleTextAdapter.
                    val productFormAdapter = productFormBottomSheet.k as SimpleTextAdapter

                    productFormAdapter.items = values
                    // The whole list is rebound, since no diff is computed for these values.
                    productFormAdapter.notifyDataSetChanged()
                }
        )
        // SelectedVariantPredicate keeps SelectedVariantMapper's !! from seeing null; the label
        // shows the selected product form's name.
        viewDisposables.add(
            presenter.stateSubject
                .filter(SelectedVariantPredicate)
                .map(SelectedVariantMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.facetFilter.text = it.name
                }
        )
        // Each emission of observeMainEvents calls openPage with PAGE_NAME.
        viewDisposables.add(
            observeMainEvents()
                .subscribe {
                    openPage(PAGE_NAME)
                }
        )
    }

    /**
     * Pairs with attach in onStart.
     */
    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    /**
     * Runs after onCreateView and before onStart, so the presenter exists when onStart attaches
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appComponent = requireContext().activityComponent
        // Built from the values read in onCreate, so onCreate must run first.
        val params = SearchVariantsParams(createRxFlow, filterVariants, prescriptionType)
        // Dependencies of the base fragment, taken from the activity component
        orderManager = appComponent.orderManager
        sessionManager = appComponent.sessionManager
        practiceManager = appComponent.practiceManager
        userManager = appComponent.userManager
        errorReporter = appComponent.errorReporter
        analytics = appComponent.analytics
        val mainActivity = appComponent.mainActivity
        // The returned presenter is cast, so anything of another type registered under PAGE_NAME
        // throws ClassCastException.
        presenter = mainActivity.getOrCreatePresenter(
            PAGE_NAME,
            CreateViewModelAction(
                params,
                appComponent.orderManager,
                appComponent.productInteractor
            )
        ) as SearchVariantsFragmentPresenter

        // A non-null savedInstanceState means the fragment was recreated, so the event is tracked
        // only on a first show in the create-Rx flow.
        if (savedInstanceState == null && createRxFlow) {
            trackEvent("New Rx: Viewed Search Prescription Product", analytics)
        }
    }

    /**
     * The unchecked cast of productFormBottomSheet.j needs this suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeState(): Observable<UiEvent> {
        // Every user-driven source is merged into one stream of UiEvent. hide() conceals the
        // source identity, and distinctUntilChanged drops repeated equal text values.
        return Observable.mergeArray(
            standardNavEvents,
            dismissEvents,
            binding!!.search.textChanges().hide().distinctUntilChanged()
                .map(QueryChangeMapper),
            binding!!.refreshButton.clicks().hide().map(RefreshClickMapper),
            facetFilterBottomSheet.eventSubject,
            (productFormBottomSheet.j as EventProcessor<FacetValue>).toObservable().map(
                FacetSelectedMapper
            ),
            compoundNavEvents
        )
    }

    /**
     * Fires when scrolling settles and the list cannot move further down. It then sends BackEvent
     * in the create-Rx flow and ResetEvent otherwise.
     */
    class InfiniteScrollListener(
        private val view: RecyclerView,
        private val fragment: SearchVariantsFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                if (fragment.createRxFlow) {
                    fragment.compoundNavEvents.onNext(SearchVariantsEvent.BackEvent)
                } else {
                    fragment.standardNavEvents.onNext(SearchVariantsEvent.ResetEvent)
                }
            }
        }
    }

    object ProgressSelector : Function<SearchVariantsState, Boolean> {
        override fun apply(state: SearchVariantsState): Boolean {
            return state.fetchInProgress
        }
    }

    /**
     * Pairs the query with the fetch flag so the clear icon updates when either changes.
     */
    object QueryWithLoadingMapper : Function<SearchVariantsState, Pair<String, Boolean>> {
        override fun apply(state: SearchVariantsState): Pair<String, Boolean> {
            return Pair(state.searchText, state.fetchInProgress)
        }
    }

    object QueryChangeMapper : Function<CharSequence, SearchVariantsEvent> {
        override fun apply(query: CharSequence): SearchVariantsEvent {
            return SearchVariantsEvent.SearchTextChangedEvent(query.toString())
        }
    }

    /**
     * Produces the adapter's item list, the input of the diff stream.
     */
    object ActiveFiltersSelector : Function<SearchVariantsState, List<Any>> {
        override fun apply(state: SearchVariantsState): List<Any> {
            return state.buildProductListItems()
        }
    }

    /**
     * For example, an empty query, no items and no fetch gives true, while an empty query during
     * fetchMoreInProgress gives false.
     */
    object EmptyStateCondition : Function<SearchVariantsState, Boolean> {
        override fun apply(state: SearchVariantsState): Boolean {
            return state.searchText.isEmpty() && state.buildProductListItems()
                .isEmpty() && !(state.fetchInProgress || state.fetchMoreInProgress)
        }
    }

    /**
     * The click value is ignored; each refresh tap becomes a DismissEvent.
     */
    object RefreshClickMapper : Function<Unit, SearchVariantsEvent> {
        override fun apply(click: Unit): SearchVariantsEvent {
            return SearchVariantsEvent.DismissEvent
        }
    }

    object NoResultsSelector : Function<SearchVariantsState, Boolean> {
        override fun apply(state: SearchVariantsState): Boolean {
            return state.shouldShowEmptyState()
        }
    }

    object SuggestionsSelector : Function<SearchVariantsState, List<String>> {
        override fun apply(state: SearchVariantsState): List<String> {
            return state.productTypeSearchSuggestions
        }
    }

    /**
     * True whenever an error is present; it guards the !! in ResultSelector and EmptyStateMapper.
     */
    object HasResultsPredicate : Predicate<SearchVariantsState> {
        override fun test(state: SearchVariantsState): Boolean {
            return state.error != null
        }
    }

    /**
     * Used as the distinct key, so one error is handled once until it changes.
     */
    object ResultSelector : Function<SearchVariantsState, SearchVariantsError> {
        override fun apply(state: SearchVariantsState): SearchVariantsError {
            return state.error!!
        }
    }

    /**
     * The flag is true only with no fetch or fetch-more, no typing, no items and an empty query;
     * any one of these failing sends the error to showError.
     */
    object EmptyStateMapper :
        Function<SearchVariantsState, Pair<SearchVariantsError, Boolean>> {
        override fun apply(state: SearchVariantsState): Pair<SearchVariantsError, Boolean> {
            val error = state.error!!
            val emptyState = !state.fetchInProgress && !state.fetchMoreInProgress &&
                    !state.searchTextInputInProgress && state.buildProductListItems()
                .isEmpty() && state.searchText.isEmpty()
            return Pair(error, emptyState)
        }
    }

    /**
     * Keeps empty facet lists from reaching the filter container and bottom sheet.
     */
    object NonEmptyListPredicate : Predicate<List<FacetValue>> {
        override fun test(values: List<FacetValue>): Boolean {
            return values.isNotEmpty()
        }
    }

    object VariantsSelector : Function<SearchVariantsState, List<FacetValue>> {
        override fun apply(state: SearchVariantsState): List<FacetValue> {
            return state.getFlattenedFacetValues()
        }
    }

    /**
     * Guards the !! in SelectedVariantMapper.
     */
    object SelectedVariantPredicate : Predicate<SearchVariantsState> {
        override fun test(state: SearchVariantsState): Boolean {
            return state.selectProductForm != null
        }
    }

    object FiltersMapper : Function<SearchVariantsState, List<FacetValue>> {
        override fun apply(state: SearchVariantsState): List<FacetValue> {
            return state.selectedFacetFilters
        }
    }

    object SelectedVariantMapper : Function<SearchVariantsState, FacetValue> {
        override fun apply(state: SearchVariantsState): FacetValue {
            return state.selectProductForm!!
        }
    }

    /**
     * Called only after the filter in onStart has checked getFirstCategoryWithTypes for null.
     */
    object ProductFormSelector : Function<SearchVariantsState, Facet> {
        override fun apply(state: SearchVariantsState): Facet {
            return state.getFirstCategoryWithTypes()!!
        }
    }

    /**
     * Turns each picked product-form value into an event for the presenter.
     */
    object FacetSelectedMapper : Function<FacetValue, SearchVariantsEvent> {
        override fun apply(t: FacetValue): SearchVariantsEvent {
            return SearchVariantsEvent.SelectedProductFormValueChangedEvent(t)
        }
    }

    /**
     * Called only after HasErrorPredicate, which checks for the same non-null value.
     */
    object ErrorMapper : Function<SearchVariantsState, FacetValue> {
        override fun apply(state: SearchVariantsState): FacetValue {
            return state.findSelectedPetKind()!!
        }
    }

    object HasErrorPredicate : Predicate<SearchVariantsState> {
        override fun test(state: SearchVariantsState): Boolean {
            return state.findSelectedPetKind() != null
        }
    }

    /**
     * Requires both selected filters and available facet values before the bottom sheet is
     * refreshed.
     */
    object HasFilterChipsPredicate : Predicate<SearchVariantsState> {
        override fun test(state: SearchVariantsState): Boolean {
            return state.selectedFacetFilters.isNotEmpty() && state.getFlattenedFacetValues()
                .isNotEmpty()
        }
    }

    /**
     * First holds the selected filters, passed to addFacets; second holds all facet values, passed
     * to setFacets.
     */
    object FilterChipsMapper :
        Function<SearchVariantsState, Pair<List<FacetValue>, List<FacetValue>>> {
        override fun apply(searchVariantsState: SearchVariantsState): Pair<List<FacetValue>, List<FacetValue>> {
            return Pair(
                searchVariantsState.selectedFacetFilters,
                searchVariantsState.getFlattenedFacetValues()
            )
        }
    }

    companion object {
        /**
         * Key for both getOrCreatePresenter and openPage.
         */
        private const val PAGE_NAME = "SearchVariantsFragmentPresenter"
    }
}
