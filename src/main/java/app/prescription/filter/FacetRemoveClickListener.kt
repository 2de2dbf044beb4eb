/*
 * When clicked, removes one facet from the bottom sheet's selected facets, refreshes the sheet's
 * list, then publishes the resulting selection on the sheet's event bus.
 */
package app.prescription.filter

import android.view.View
import com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.search.SearchVariantsFragment
import data.catalog.FacetValue

class FacetRemoveClickListener(
    private val facet: FacetValue,
    private val fragment: SearchVariantsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.facetFilterBottomSheet.let { sheet ->
            val newFacets = sheet.adapter.facets.toMutableList()
            if (newFacets.any { it.id == facet.id }) {
                newFacets.remove(facet)
            }

            sheet.adapter.apply { facets = newFacets }.also {
                sheet.adapter.refreshItems()
            }
            // The event is sent even when no facet matched, so listeners always receive the
            // sheet's current selection after a click.
            sheet.eventBus.accept(
                SearchVariantsEvent.SelectedFacetFilterChangedEvent(
                    newFacets
                )
            )
        }
    }
}
