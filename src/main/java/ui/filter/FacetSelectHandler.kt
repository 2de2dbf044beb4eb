/*
 * Emits a picked facet through sheet.j and then dismisses sheet.i, in that order and using the
 * casts shown.
 */
package ui.filter

import androidx.navigation.i_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import data.catalog.FacetValue
import events.EventProcessor

class FacetSelectHandler(private val sheet: i_2) :
    ((FacetValue) -> Unit) {
    override fun invoke(facet: FacetValue) {
        (sheet.j as EventProcessor<FacetValue>).emit(facet)
        (sheet.i as BottomSheetDialog).dismiss()
    }
}
