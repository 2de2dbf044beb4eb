/*
 * Builds a PrescriptionItem from the draft's product fields and the editor state paired with a
 * FieldsValidEvent; the event itself is ignored. It requires outer.draft to be non-null. Checked
 * flags blank their values: noExpirationChecked true gives a null expiration date, and
 * unlimitedRefills true gives null refills. The other-text is kept only when compoundReasons
 * contains OTHER.
 */
package app.prescription.editor

import app.draft.model.PrescriptionItem
import prescriptions.RejectionReason
import app.prescription.editor.ScriptEvent.FieldsValidEvent

internal class PrescriptionItemMapper internal constructor(val outer: ScriptViewModel) : hi.f_2<Any, PrescriptionItem> {
    override fun c(value: Any): PrescriptionItem {
        val (_, state) = value as Pair<FieldsValidEvent, EditScriptViewState>
        return PrescriptionItem(
            outer.draft!!.sku,
            outer.draft.partNumber,
            outer.draft.productName,
            outer.draft.thumbnailUrl,
            outer.prescriptionType,
            outer.productType,
            outer.draft.clinicPrice,
            state.quantity.toInt(),
            if (state.noExpirationChecked) null else state.expirationDate,
            state.noExpirationChecked,
            if (state.unlimitedRefills) null else state.refills.toInt(),
            state.unlimitedRefills,
            state.usageInstructions,
            state.notesToPharmacist,
            state.compoundReasons,
            if (state.compoundReasons != null && state.compoundReasons!!.contains(RejectionReason.OTHER)) state.brivaDorOtherText else null,
        )
    }
}
