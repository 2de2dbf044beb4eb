/*
 * Immutable state of the edit-script screen; EditScriptStateReducer derives each new value from
 * the previous one with copy, and itemInStock starts from variant.inStock.
 */
package app.draftorder.mapping

import app.script.CreateScriptErrorType
import app.sigcode.SigCode
import bj.c_2
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

/**
 * An empty quantity, date or refills string, or a null notesToPharmacist, means the entered value
 * equals the one on draftOrderLine, because the reducer stores matching edits that way.
 */
data class EditScriptFragmentViewModel(
        val createRxFlow: Boolean,
        val inProgress: Boolean,
        val orderId: String?,
        val petId: String?,
        val variant: VariantSummary?,
        val draftOrderLine: DraftOrderLine?,
        val newlyAddedPrescription: c_2<DraftOrderLine, VariantSummary>?,
        val deletedOrderLineId: String?,

        val quantity: String,

        val date: String,
        val refills: String,
        val unlimitedRefills: Boolean?,
        val usageInstructions: String,
        val usageInstructionsChanged: Boolean,
        val notesToPharmacist: String?,

        val eltaRaEnabled: Boolean,
        val eltaRa: List<SigCode>?,
        val error: EditScriptFragmentError?,
        val createScriptError: CreateScriptErrorType?,
        val itemInStock: Boolean?,
        val forceUserBack: Boolean
)
