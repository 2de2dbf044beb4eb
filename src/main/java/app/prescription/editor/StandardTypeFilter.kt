/*
 * Accepts every event when the fragment's prescriptionType is STANDARD and rejects all events
 * otherwise; the event itself is never examined.
 */
package app.prescription.editor

import com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.EditScriptFragment2
import presenter.UiEvent
import stock.ProductKind

internal class StandardTypeFilter<T>(val fragment: EditScriptFragment2) : hi.g_2<UiEvent> {
    override fun b(t: UiEvent): Boolean {
        return ProductKind.STANDARD == fragment.prescriptionType
    }
}
