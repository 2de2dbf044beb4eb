/*
 * Shows facets as a checklist of checkbox rows. The rows come from items, which must hold
 * FacetFilter values, while the chosen facets live separately in facets and decide each box's
 * state when it is bound. Toggling a box runs a CheckedChangeListener that rewrites facets, and
 * either property's setter redraws the whole list.
 */
package ui.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.R
import com.google.android.material.checkbox.MaterialCheckBox
import data.catalog.FacetValue
import views.BigButtonBinding

class FacetFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class FacetFilter(val facet: FacetValue, val isChecked: Boolean) {
        override fun toString() = "FacetFilter(facet=$facet, isChecked=$isChecked)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FacetFilter) return false

            if (facet != other.facet) return false
            if (isChecked != other.isChecked) return false

            return true
        }

        override fun hashCode(): Int {
            var result = facet.hashCode()
            // Example: a facet hashing to 5 gives 31*5+1 = 156 when checked and 155 when not.
            result = 31 * result + if (isChecked) 1 else 0
            return result
        }

        companion object {
            fun withChecked(filter: FacetFilter, checked: Boolean): FacetFilter {
                return FacetFilter(filter.facet, isChecked = checked)
            }
        }
    }

    /**
     * onChanged is copied from the adapter when the holder is created, so onSelectionChanged must
     * be set before rows are first built.
     */
    inner class FacetViewHolder(
        view: View,
        val onChanged: ((List<FacetValue>) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        val binding = (view as MaterialCheckBox).let {
            BigButtonBinding(it, it, 7)
        }

        val adapter: FacetFilterAdapter
            get() = this@FacetFilterAdapter
    }

    var onSelectionChanged: ((List<FacetValue>) -> Unit)? = null

    /**
     * The setter redraws every row, because each box's state is read from this list.
     */
    var facets: List<FacetValue> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var items: List<Any> = facets
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // Only FacetFilter rows are supported, and any other item, including a bare FacetValue,
        // throws.
        return when (items[position]) {
            is FacetFilter -> 0
            else -> throw IllegalStateException("Unknown item type: ${items[position]}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            0 -> FacetViewHolder(
                inflater.inflate(R.layout.filters_bottom_sheet_item_view, parent, false), onSelectionChanged
            )
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FacetViewHolder -> {
                val filter = items[position] as FacetFilter

                (holder.binding.checkBox as MaterialCheckBox).apply {
                    // Detaching the listener first stops the isChecked restore below from firing
                    // it on a recycled row and altering the selection.
                    setOnCheckedChangeListener(null)

                    // The box shows whether the facet's id is in facets, not the row's own
                    // isChecked flag.
                    isChecked = holder.adapter.facets.find {
                        it.id == filter.facet.id
                    } != null
                    text = filter.facet.name

                    setOnCheckedChangeListener(CheckedChangeListener(holder, filter))
                }
            }
        }
    }

    override fun getItemCount() = items.count()

    /** Checks each row whose facet is in the selection, after the selection changed. */
    fun refreshItems() {
        // Matches by id, and items that are not FacetFilter pass through unchanged.
        items = items.map { if (it is FacetFilter) FacetFilter.withChecked(it, facets.any { f -> f.id == it.facet.id }) else it }
    }
}
