/*
 * Holds the client details screen's state as one immutable value: the draft order and its order
 * id, the client and loaded user, a chosen shipping address, flags for refresh, load and save
 * progress, an error text, and flags for advancing and for a cancelled draft. Every field has a
 * default, so a no-argument instance is a valid starting state.
 */
package app.clientdetails

import app.draft.model.DraftOrder
import app.user.AddressDetails
import app.user.UserDetails

data class ClientDetailsFragmentViewModel(
    val draftOrder: DraftOrder? = null,
    val orderId: String? = null,
    val clientId: String = "",
    val isRefreshing: Boolean = false,
    val inProgress: Boolean = false,
    val saveInProgress: Boolean = false,
    val saveAsDraft: Boolean = false,
    val userDetails: UserDetails? = null,
    val updatedShippingAddress: AddressDetails? = null,
    val pimControlled: Boolean = false,
    val error: String? = null,
    val advance: Boolean = false,
    val cancelDraftOrderSuccess: Boolean = false,
    val deleteDraftOrderId: String? = null,
    val offerMivelia: Boolean? = null,
) {
    /*
     * The state under the names the client details screen reads it by.
     */
    val isSelected get() = offerMivelia
    val orderCancelled get() = cancelDraftOrderSuccess
    val refreshing get() = isRefreshing
    val loading get() = inProgress
    val errorMessage get() = error
}
