/*
 * Describes one new draft order line for a pet: quantity, usage instructions, refill settings,
 * optional pharmacist notes, expiration date and variant id.
 */
package app.order.action

import java.util.Date

data class CreateDraftOrderLineAction(
        @JvmField val orderId: String,
        @JvmField val quantity: Int,
        @JvmField val usageInstructions: String,
        @JvmField val refills: Int?,
        @JvmField val unlimitedRefills: Boolean,
        @JvmField val notesToPharmacist: String?,
        @JvmField val expirationDate: Date?,
        @JvmField val variantId: String?,
        @JvmField val petId: String
)
