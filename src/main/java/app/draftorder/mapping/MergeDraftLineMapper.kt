/*
 * Turns the edit form into a new draft order line paired with its variant, for an existing line
 * being edited. Each field takes the form value when one is given and otherwise the current draft
 * line's value; the new line always gets an empty id.
 */
package app.draftorder.mapping

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import app.zip.DateFormatter
import hi.f_2

// Fields left empty or unchanged in the form fall back to the existing draft line.
object MergeDraftLineMapper : f_2<EditScriptFragmentViewModel, Pair<DraftOrderLine, VariantSummary>> {
    override fun c(o: EditScriptFragmentViewModel): Pair<DraftOrderLine, VariantSummary> {
        // Unlimited refills set to true forces refills to 0; with unlimitedRefills null, refills
        // "" and existing refills 3, the result is 3. A non-numeric quantity or refills throws
        // NumberFormatException.
        val newLine = DraftOrderLine(
            orderLineId = "",
            quantity = if (o.quantity.isNotEmpty()) o.quantity.toInt() else o.draftOrderLine!!.quantity,
            usageInstructions = if (o.usageInstructionsChanged) o.usageInstructions else o.draftOrderLine!!.usageInstructions,
            refills = if (o.unlimitedRefills == true) 0 else if(o.refills.isNotEmpty()) o.refills.toInt() else o.draftOrderLine!!.refills,
            unlimitedRefills = o.unlimitedRefills ?: o.draftOrderLine!!.unlimitedRefills ,
            notesToPharmacist = o.notesToPharmacist ?: o.draftOrderLine!!.notesToPharmacist,
            expirationDate =  if (o.date.isNotEmpty()) DateFormatter.parse(o.date, 4) else o.draftOrderLine!!.expirationDate
        )
        val variant = o.variant
        // Throws NullPointerException when no variant is set.
        return Pair(newLine, variant!!)
    }
}
