/*
 * Turns a SelectedAttributesChangedEvent into a FetchProductItemsAction for the view model's
 * product type. It builds one AttributeFilterKey from each selected attribute's parentId and id,
 * and any other input fails the cast.
 */
package app.prescription.editor

import app.prescription.editor.ScriptEvent.SelectedAttributesChangedEvent
import app.product3.FetchProductItemsAction
import data.catalog.AttributeFilterKey

internal class AttributeFilterMapper internal constructor(val outer: ScriptViewModel) : hi.f_2<Any, FetchProductItemsAction> {
    override fun c(value: Any): FetchProductItemsAction {
        val event = value as SelectedAttributesChangedEvent
        return FetchProductItemsAction(
            outer.productType.id,
            filters = event.attributes.map { AttributeFilterKey(it.parentId, it.id) }
        )
    }
}
