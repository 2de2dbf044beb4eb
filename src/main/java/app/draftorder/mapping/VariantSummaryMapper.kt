/*
 * Returns the view model's variant, throwing NullPointerException when the variant is null.
 */
package app.draftorder.mapping

import com.priberix.domain.order.dto.summary.VariantSummary
import hi.f_2

object VariantSummaryMapper : f_2<EditScriptFragmentViewModel, VariantSummary> {
    override fun c(o: EditScriptFragmentViewModel): VariantSummary {
        return o.variant!!
    }
}
