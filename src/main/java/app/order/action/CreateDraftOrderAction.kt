/*
 * Carries an optional pair of a String and an AddressDetails, plus an optional deleteDraftOrderId.
 */
package app.order.action

import app.user.AddressDetails
import databinding.BigButtonBinding

data class CreateDraftOrderAction(
        @JvmField val draftOrder: Pair<String, AddressDetails>?,
        @JvmField val deleteDraftOrderId: String?
)
