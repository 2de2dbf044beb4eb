/*
 * Turns a Reset event into a FetchProductItemsAction for the view model's product type, passing no
 * filters; any other input fails the cast.
 */
package app.prescription.editor

import app.prescription.editor.ScriptEvent.Reset
import app.product3.FetchProductItemsAction

internal class ProductFilterMapper internal constructor(val outer: ScriptViewModel) : hi.f_2<Any, FetchProductItemsAction> {
    override fun c(value: Any): FetchProductItemsAction {
        value as Reset
        return FetchProductItemsAction(outer.productType.id)
    }
}
