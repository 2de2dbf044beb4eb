/*
 * Reports a tapped row's facet to the holder's click callback, and does nothing when that callback
 * is null.
 */
package ui.filter

import android.view.View
import data.catalog.FacetValue

class FacetClickListener(
    private val holder: SimpleTextAdapter.SimpleTextViewHolder,
    private val facet: FacetValue
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onClick?.invoke(facet)
    }
}
