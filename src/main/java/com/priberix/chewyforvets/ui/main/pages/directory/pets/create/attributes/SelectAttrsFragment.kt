/*
 * Shows a searchable list of pet attributes of one kind (current medications, pre-existing
 * conditions or allergies), with the checked ones as a scrolling row of chips. onCreate reads the
 * fragment arguments and builds the adapter, onCreateView binds the layout, and onViewCreated gets
 * a presenter keyed by id and type; onCreate, onCreateView and onViewCreated must run in that
 * order, as each uses what the one before set. Row taps and chip unchecks go into
 * attributeSubject, which observeState joins with search text events as the fragment's input. In
 * onStart the fragment attaches to the presenter and subscribes to its stateSubject to update the
 * list diff, the chips, the delete-search icon and the selection stored for the previous screen.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.q_2
import app.attributes.AttributeAdapter
import app.attributes.AttributeDiffCallback
import app.attributes.AttributeNameClickListener
import app.attributes.AttributeRequest
import app.attributes.AttributeStateProvider
import app.attributes.SelectAttrsEvent
import attributes.SelectAttrsFragmentPresenter
import app.attributes.SelectAttrsState
import app.base.BaseFragment
import app.base.Event
import base.getActivityComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.AttributeType
import com.google.android.material.chip.Chip
import databinding.SelectAttrsFragmentBinding
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import hi.f_2
import hi.g_2
import presenter.PresenterView
import presenter.UiEvent
import util.createChip
import util.setVisible
import util.setupToolbar
import app.attributes.items
import com.jakewharton.rxbinding4.widget.textChanges
import extensions.lambdaSubscriber
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import ei.*

class SelectAttrsFragment : BaseFragment(), PresenterView<SelectAttrsState> {

    // Set in onViewCreated, and first used by onStart's attach call.
    lateinit var presenter: SelectAttrsFragmentPresenter
    lateinit var attributeType: AttributeType
    lateinit var selectedAttributes: Array<Attribute>

    // Holds the view binding only between onCreateView and onDestroyView; every binding!! access
    // assumes the view exists at that time.
    private var binding: SelectAttrsFragmentBinding? = null

    // Built in onCreate, so it already exists when onCreateView attaches it to the recycler.
    private lateinit var attributesAdapter: AttributeAdapter
    // Part of the presenter key and of the AttributeRequest; becomes "0" when the argument is
    // absent.
    private var uniqueId = ""
    // Receives both row taps from the adapter and chip unchecks passed through post, so the
    // presenter sees both as the same selection event.
    private val attributeSubject = xi.c_2<SelectAttrsEvent.SelectedAttributeChangedEvent>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.select_attrs_fragment, container, false)
        binding = SelectAttrsFragmentBinding.bind(view)
        // Any AttributeType other than the three listed makes error() throw IllegalStateException,
        // so the screen cannot open with an unknown type.
        val title = when (attributeType) {
            is AttributeType.CurrentMedications -> getString(R.string.current_medications_header)
            is AttributeType.PreExistingConditions -> getString(R.string.pre_existing_conditions_header)
            is AttributeType.Allergies -> getString(R.string.allergies_header)
            else -> error("Unknown attribute type: $attributeType")
        }
        binding!!.toolbar.setupToolbar(
            type = 2,
            title = title,
            leftButtonClickListener = {
                navigateBack()
            }
        )

        // Uses the same three-way split as the title, so a new AttributeType needs a branch in
        // both places.
        val searchHint = when (attributeType) {
            is AttributeType.CurrentMedications -> getString(R.string.search_medications)
            is AttributeType.PreExistingConditions -> getString(R.string.search_conditions)
            is AttributeType.Allergies -> getString(R.string.search_allergies)
            else -> error("Unknown attribute type: $attributeType")
        }
        binding!!.search.hint = searchHint

        with(binding!!) {
            deleteSearchIcon.setOnClickListener {
                binding!!.search.setText("")
            }
            // The chip container reports each added chip so the strip can follow the newest one.
            petAttributeChips.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {

                override fun onChildViewAdded(parent: View?, child: View?) {
                    // Scrolling waits for the next layout pass so the new chip has its width when
                    // fullScroll runs.
                    binding!!.petAttributeChips.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding!!.petAttributeChipsScrollView.fullScroll(View.FOCUS_RIGHT)
                            // The listener removes itself after its first call, so each added chip
                            // causes a single scroll instead of one on every later layout.
                            binding!!.petAttributeChips.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {
                }
            })

            petAttributeRecycler.apply {
                adapter = attributesAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with detach in onStop, so the presenter is attached only while the fragment is
        // started.
        presenter.attach(this)

        val recyclerTopObserver = ti.c_2(hi.e<Boolean> {
            binding!!.toolbarSearchContainer.isSelected = it
        })
        ei.e.j(BaseFragment.RecyclerTopSource(binding!!.petAttributeRecycler))
            .n()
            .C(di.b_2.a())
            .H(recyclerTopObserver)
        viewDisposables.c(recyclerTopObserver)

        val deleteSearchIconObserver = ti.c_2(hi.e<Boolean> { showDeleteSearchIcon ->
            binding!!.deleteSearchIcon.setVisible(showDeleteSearchIcon)
        })
        // Shows the delete-search icon only while the state's search text is not blank.
        ni.y_2(presenter.stateSubject, SearchQueryNotEmptyMapper)
            .n()
            .C(di.b_2.a())
            .H(deleteSearchIconObserver)
        viewDisposables.c(deleteSearchIconObserver)

        // The first diff compares against what the adapter already holds, so a restart after
        // onStop does not redraw rows that have not changed.
        var previousAttributes: List<Attribute> = attributesAdapter.items
        val diffObserver = lambdaSubscriber(Consumer<Pair<List<Attribute>, DiffUtil.DiffResult>> { (attributes, diff) ->
            attributesAdapter.items = attributes
            diff.dispatchUpdatesTo(attributesAdapter)
        })
        // Only states with a non-null filteredAttributes pass, and a state whose filtered list
        // equals the previous one is skipped, so no diff is built for it.
        presenter.stateSubject.filter(HasCheckedAttributesFilter).distinctUntilChanged(CheckedAttributesMapper).map(
            Function<SelectAttrsState, Pair<List<Attribute>, DiffUtil.DiffResult>> {
                // The !! cannot fail here because HasCheckedAttributesFilter has already dropped
                // states with a null list.
                val filteredAttributes = it.filteredAttributes!!
                // The comparison uses the list from the previous state in this stream,
                // against the new filtered list.
                val diff = DiffUtil.calculateDiff(AttributeDiffCallback(previousAttributes, filteredAttributes, 0))
                // Updated inside the map so the next state is diffed against this list, not the
                // one the adapter had at subscription.
                previousAttributes = filteredAttributes
                filteredAttributes to diff
            }
        )
            .n()
            .J(yi.a_2.b)
            .C(di.b_2.a())
            .H(diffObserver)
        viewDisposables.c(diffObserver)

        val chipsObserver = ti.c_2(hi.e<List<Attribute>> { checkedAttributes ->
            val newAddedChips = checkedAttributes.map { it.name }

            // check if we are adding or removing from chips on screen
            val isAddingChips = newAddedChips.size > binding!!.petAttributeChips.childCount
            // Find difference
            val oldSelectedChips = binding!!.petAttributeChips.children.map { (it as Chip).text.toString() }.toMutableList()

            // Compares counts to choose the direction: chips [A, B] with new names [A, B, C] gives
            // 3 > 2, so C is added; new names [A] gives 1 < 2, so B is removed.
            val modifiedChips = if (isAddingChips) {
                newAddedChips - oldSelectedChips.toSet()
            } else {
                oldSelectedChips - newAddedChips.toSet()
            }
            modifiedChips.forEach { attributeName ->
                if (isAddingChips) {
                    val clickListener = AttributeNameClickListener(attributeName, this, checkedAttributes)
                    val newChip = createChip(attributeName, requireContext(), clickListener)
                    binding!!.petAttributeChips.addView(newChip)
                } else {
                    // Looks the chip up by its text, and when several match, the last one is
                    // removed.
                    val index = binding!!.petAttributeChips.children.indexOfLast { (it as Chip).text == attributeName }
                    if (index != -1) {
                        binding!!.petAttributeChips.removeViewAt(index)
                    }
                }
                // controls if the chips container shows
                binding!!.petAttributeChipsScrollView.setVisible(checkedAttributes.isNotEmpty())
            }
        })
        // Sends each state's checked list to the chips observer once the list is non-null.
        ni.y_2(ni.n(presenter.stateSubject, HasAttributeListFilter), AttributeListSelector)
            .n()
            .C(di.b_2.a())
            .H(chipsObserver)
        viewDisposables.c(chipsObserver)

        val savedStateObserver = lambdaSubscriber(Consumer<List<Attribute>> { attributes ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set(attributeType.toString(), attributes)
        })
        // Writes the checked list to the previous back stack entry's saved state under
        // attributeType.toString(), so the screen below can read the selection when the user
        // returns.
        ni.y_2(ni.n(presenter.stateSubject, HasAttributesFilter), AttributeListMapper)
            .n()
            .C(di.b_2.a())
            .H(savedStateObserver)
        viewDisposables.c(savedStateObserver)

        val resetObserver = ti.c_2(hi.e<Event.ResetEvent> {
            openPage("SelectAttrsFragmentPresenter")
        })
        observeMainEvents()
            .C(di.b_2.a())
            .H(resetObserver)
        viewDisposables.c(resetObserver)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireContext().getActivityComponent()) {
            val attributeRequest = AttributeRequest(
                attributeType = attributeType,
                attributes = selectedAttributes.toList(),
                uniqueId = uniqueId
            )

            // Initialize manager variables
            orderManager = getNotificationManager()
            preferencesManager = getAnalytics()
            sessionManager = getAppointmentRepository()
            userManager = getOrderRepository()
            practiceManager = getCartRepository()
            analyticsManager = getPreferences()

            // The key joins a fixed prefix, uniqueId and the type's string form, so screens that
            // differ in id or type get different keys; for example, uniqueId "0" gives
            // "SelectAttrsFragmentPresenter0" followed by the type text.
            presenter = getMainActivity().getOrCreatePresenter(
                "SelectAttrsFragmentPresenter" + attributeRequest.uniqueId + attributeRequest.attributeType,
                AttributeStateProvider(attributeRequest, getPetManager())
            ) as SelectAttrsFragmentPresenter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing id fall back to "0".
        uniqueId = arguments?.getString(getString(R.string.uniqueId)) ?: "0"
        // The cast throws if the argument is missing or is not an AttributeType, so the screen
        // needs this argument.
        attributeType = arguments?.get(getString(R.string.attributeType)) as AttributeType
        // Keeps only the Attribute elements of the array; the !! throws if the argument is missing
        // or is not an array.
        selectedAttributes = (arguments?.get(getString(R.string.selectedAttributes)) as? Array<*>)?.filterIsInstance<Attribute>()?.toTypedArray()!!
        attributesAdapter = AttributeAdapter(object : AttributeAdapter.OnAttributeClickListener {
            override fun onAttributeSelected(attribute: Attribute) {
                // Each tap on a row becomes a selection-changed event for the presenter.
                attributeSubject.c(SelectAttrsEvent.SelectedAttributeChangedEvent(attribute))
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Hands a chip's uncheck on to the presenter, as a tap on the row would. */
    fun post(event: SelectAttrsEvent.SelectedAttributeChangedEvent) = attributeSubject.onNext(event)

    // Returns one Flowable built from the selection events in attributeSubject and the search text
    // events made by SearchQueryMapper; it reads binding, so it must be called while the view
    // exists.
    override fun observeState(): Flowable<UiEvent> {
        return ei.e.y(
            attributeSubject,
            ni.y_2(
                gh.e(binding!!.search).c(),
                SearchQueryMapper
            )
        )
    }

    // Lets through only states that have a checked list, so AttributeListSelector can use !!
    // safely.
    private object HasAttributeListFilter : g_2<SelectAttrsState> {
        override fun b(state: SelectAttrsState): Boolean {
            return state.checkedAttributes != null
        }
    }

    // Relies on HasAttributeListFilter having dropped states whose checked list is null.
    private object AttributeListSelector : f_2<SelectAttrsState, List<Attribute>> {
        override fun c(state: SelectAttrsState): List<Attribute> {
            return state.checkedAttributes!!
        }
    }

    // Relies on HasAttributesFilter running first, as the saved-state stream in onStart does.
    private object AttributeListMapper : f_2<SelectAttrsState, List<Attribute>> {
        override fun c(state: SelectAttrsState): List<Attribute> {
            return state.checkedAttributes!!
        }
    }

    // Guards the saved-state stream so no null list is written to the previous entry.
    private object HasAttributesFilter : g_2<SelectAttrsState> {
        override fun b(state: SelectAttrsState): Boolean {
            return state.checkedAttributes != null
        }
    }

    // Copies the query into a String so the event holds the text as it was at that moment.
    private object SearchQueryMapper : f_2<CharSequence, SelectAttrsEvent> {
        override fun c(searchQuery: CharSequence): SelectAttrsEvent {
            return SelectAttrsEvent.SearchTextChangedEvent(searchQuery.toString())
        }
    }

    private object SearchQueryNotEmptyMapper : f_2<SelectAttrsState, Boolean> {
        override fun c(state: SelectAttrsState): Boolean {
            // Whitespace counts as empty, so a query of "  " keeps the delete icon hidden.
            return !state.searchText.isBlank()
        }
    }

    // Gives the key for distinctUntilChanged; it never sees a null list, because
    // HasCheckedAttributesFilter runs before it.
    private object CheckedAttributesMapper : f_2<SelectAttrsState, List<Attribute>?> {
        override fun c(state: SelectAttrsState): List<Attribute>? {
            return state.filteredAttributes
        }
    }

    // Drops states without a filtered list so the diff step can use !! on it.
    private object HasCheckedAttributesFilter : g_2<SelectAttrsState> {
        override fun b(state: SelectAttrsState): Boolean {
            return state.filteredAttributes != null
        }
    }
}
