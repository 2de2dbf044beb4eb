/*
 * Joins a selected-address event with the screen state into a Pair of an UpdateAddressAction for
 * the user and a send flag. BooleanFilter then drops pairs flagged false, and PayloadMapper keeps
 * only the action.
 */
package app.address.viewmodel

import address.UpdateAddressAction
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import ei.*

object AddressCombiner : hi.b_2<Any, Any, Any> {
  override fun a(
    value: Any,
    latest: Any
  ): Any {
    val event = value as ClientAddressEvent.SelectedAddressChangedEvent
    val state = latest as ClientAddressFragmentState
    // The !! throws if there are no user details, but the view model only feeds in states that
    // passed HasSelectedAddressFilter.
    val userDetails = state.userDetails!!
    val userId = userDetails.id
    val addressDetails =
      ClientAddress.toAddressDetails(event.address)
    val updateAddressAction =
      UpdateAddressAction(
        userId,
        addressDetails
      )
    // The update is only sent outside of order creation and when another address was picked
    var shouldUpdate = true
    // Example: with creatingOrder false, picking an address whose id differs from the current
    // selection keeps shouldUpdate true.
    if (state.creatingOrder) {
      shouldUpdate = false
    } else if (event.address.id == state.selectedAddress?.id) {
      shouldUpdate = false
    }
    return Pair<UpdateAddressAction, Boolean>(
      updateAddressAction,
      shouldUpdate
    )
  }
}
