/*
 * Builds a fresh draft order line, with an empty id, paired with its variant, taking every field
 * from the form with no fallback to an existing line.
 */
package app.draftorder.mapping

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import app.zip.DateFormatter
import hi.f_2

object ToDraftOrderLineMapper : f_2<EditScriptFragmentViewModel, Pair<DraftOrderLine, VariantSummary>> {
    override fun c(o: EditScriptFragmentViewModel): Pair<DraftOrderLine, VariantSummary> {
        // Blank or non-numeric quantity or refills throw NumberFormatException; a null
        // unlimitedRefills counts as false, unlimited refills store 0, and null notes become
        // empty.
        val newLine = DraftOrderLine(
            orderLineId = "",
            quantity = o.quantity.toInt(),
            usageInstructions = o.usageInstructions,
            refills = if (o.unlimitedRefills == true) 0 else o.refills.toInt(),
            unlimitedRefills = o.unlimitedRefills == true,
            notesToPharmacist = o.notesToPharmacist ?: "",
            expirationDate = DateFormatter.parse(o.date, 4)
        )
        val variant = o.variant
        // Throws NullPointerException when no variant is set.
        return Pair(newLine, variant!!)
    }
}
