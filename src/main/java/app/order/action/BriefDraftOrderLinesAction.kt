/*
 * Carries an optional order id and two optional lists: existing active draft lines, each a c_2 of
 * DraftOrderLine and VariantSummary, and selected PetRxSummary entries.
 */
package app.order.action

import app.pet2.PetRxSummary
import bj.c_2
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

data class BriefDraftOrderLinesAction(
        @JvmField val orderId: String?,
        @JvmField val existingActiveDraftOrderLines: List<c_2<DraftOrderLine, VariantSummary>>?,
        @JvmField val selectedActiveDraftOrderLines: List<PetRxSummary>?
)
