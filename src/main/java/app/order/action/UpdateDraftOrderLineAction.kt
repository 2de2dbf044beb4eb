/*
 * Targets one draft order line by orderLineId; every other field is nullable, and the variant
 * comes as a VariantSummary where CreateDraftOrderLineAction takes a variantId.
 */
package app.order.action

import com.priberix.domain.order.dto.summary.VariantSummary
import java.util.Date

data class UpdateDraftOrderLineAction(
        @JvmField val orderLineId: String,
        @JvmField val quantity: Int?,
        @JvmField val usageInstructions: String?,
        @JvmField val refills: Int?,
        @JvmField val unlimitedRefills: Boolean?,
        @JvmField val notesToPharmacist: String?,
        @JvmField val expirationDate: Date?,
        @JvmField val variant: VariantSummary?,
        @JvmField val petId: String?
)
