/*
 * Turns a pair whose second element is the search text into a FetchProductVariantsAction for that
 * text.
 */
package app.prescription.filter

import app.order.action.FetchProductVariantsAction
import hi.f_2

object SearchTextMapper : f_2<Any?, FetchProductVariantsAction> {
    override fun c(data: Any?): FetchProductVariantsAction {
        return FetchProductVariantsAction(searchText = (data as Pair<*, *>).second as String)
    }
}
