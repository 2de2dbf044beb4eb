/*
 * Builds a bottom-sheet dialog that holds a facet checklist and reports the chosen facets as
 * SelectedFacetFilterChangedEvent values on eventSubject. The facets on offer are set through
 * facets, which rebuilds the adapter's rows. The chosen set lives in the adapter and changes
 * through checkbox toggles, addFacets or the continue button. The init block wires the selection
 * callback before any rows exist, so every row holder picks it up.
 */
package ui.filter

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FiltersBottomSheetBinding
import app.bottomsheet.dialog.BottomSheetDialog
import app.prescription.filter.SearchVariantsEvent
import data.catalog.FacetValue
import events.EventProcessor
import ui.filter.FacetFilterAdapter.FacetFilter

class FilterBottomSheet(
    context: Context
) {
    /**
     * Each emitted event carries the full chosen list, not just the single facet that changed.
     */
    val eventSubject = EventProcessor<SearchVariantsEvent.SelectedFacetFilterChangedEvent>()
    val dialog: BottomSheetDialog
    val adapter: FacetFilterAdapter

    /** The dialog, the facets' setter and the event stream under the names the search screen uses. */
    val bottomSheetDialog get() = dialog
    val eventBus get() = eventSubject

    @JvmName("setFacetList")
    fun setFacets(facets: List<FacetValue>) { this.facets = facets }
    /**
     * The setter builds one FacetFilter per offered facet and checks it when its id is already
     * chosen, so a new list of offered facets keeps earlier choices.
     */
    var facets: List<FacetValue> = listOf()
        set(value) {
            field = value

            adapter.items = mutableListOf<Any>().apply {
                addAll(value.map {
                    FacetFilter(
                        it,
                        adapter.facets.find { category ->
                            category.id == it.id
                        } != null
                    )
                })
            }
        }

    /**
     * Merges by id and skips facets already chosen; it redraws the rows but emits no event.
     */
    fun addFacets(facets: List<FacetValue>) {
        val list = adapter.facets.toMutableList()
        facets.forEach {
            val category = list.find { category ->
                category.id == it.id
            }

            if (category == null) {
                list.add(it)
            }
        }

        adapter.facets = list
    }

    init {
        val binding = FiltersBottomSheetBinding.inflate(
            LayoutInflater.from(context)
        )

        dialog = BottomSheetDialog(context)
        adapter = FacetFilterAdapter()

        with(dialog) {
            setContentView(binding.root as ConstraintLayout)

            // Emits first, then recomputes each row's isChecked by id from the new selection.
            adapter.onSelectionChanged = { categories: List<FacetValue> ->
                eventSubject.emit(SearchVariantsEvent.SelectedFacetFilterChangedEvent(categories))
                adapter.items = adapter.items.map {
                    if (it is FacetFilter) {
                        FacetFilter.withChecked(it, categories.find { category ->
                            category.id == it.facet.id
                        } != null)
                    } else it
                }
            }

            (binding.emailCard as ImageView).setOnClickListener { dialog.dismiss() }

            (binding.emailInput as RecyclerView).apply {
                adapter = this@FilterBottomSheet.adapter

                layoutManager = LinearLayoutManager(context)
            }

            (binding.continueButton as TextView).setOnClickListener {
                // Clearing emits an empty selection, unchecks every row and empties the chosen
                // set, all without going through onSelectionChanged.
                eventSubject.emit(SearchVariantsEvent.SelectedFacetFilterChangedEvent(listOf()))
                adapter.let {
                    adapter.items = it.items.map { facet ->
                        if (facet is FacetFilter) {
                            FacetFilter.withChecked(facet, false)
                        } else {
                            facet
                        }
                    }
                    adapter.facets = listOf()
                }
            }
        }
    }
}
