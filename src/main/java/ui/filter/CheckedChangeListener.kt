/*
 * Keeps the adapter's chosen-facet list in step with one checkbox: on each toggle it copies the
 * list, adds or removes the row's facet by id, writes the copy back (which redraws the list) and
 * then hands the same list to the holder's callback.
 */
package ui.filter

import android.widget.CompoundButton

class CheckedChangeListener(
    private val holder: FacetFilterAdapter.FacetViewHolder,
    private val filter: FacetFilterAdapter.FacetFilter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Works on a copy so that the assignment below goes through the adapter's setter.
        val list = holder.adapter.facets.toMutableList()

        if (isChecked) {
            holder.adapter.facets.find {
                it.id == filter.facet.id
            }.apply {
                if (this == null) {
                    list.add(filter.facet)
                }
            }
        }

        if (!isChecked) {
            holder.adapter.facets.find {
                it.id == filter.facet.id
            }.apply {
                if (this != null) {
                    val index = list.indexOfFirst {
                        it.id == filter.facet.id
                    }

                    if (index != -1) {
                        list.removeAt(index)
                    }
                }
            }
        }

        holder.adapter.facets = list
        holder.onChanged?.invoke(list)
    }
}
