/*
 * Pure reducer that maps each screen or user event to a new ClientAddressFragmentState with copy;
 * unknown events leave the state as it is.
 */
package app.address.viewmodel

import app.state.UserEvent
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import ei.*

object StateReducer : hi.b_2<ClientAddressFragmentState, Any, ClientAddressFragmentState> {
  override fun a(state: ClientAddressFragmentState, event: Any): ClientAddressFragmentState {
    // Empty, which comes from a refresh fetch, sets refreshInProgress; Stopped, which comes from a
    // close fetch, sets inProgress.
    return when (event) {
      // Only an order in progress takes over the picked address right away
      is ClientAddressEvent.SelectedAddressChangedEvent -> state.copy(
        selectedAddress = if (state.creatingOrder) event.address else state.selectedAddress
      )
      is UserEvent.Empty -> state.copy(refreshInProgress = true, inProgress = false, error = null)
      is UserEvent.Stopped -> state.copy(inProgress = true, error = null)
      is UserEvent.FetchUserSuccess -> {
        // Outside order creation, the user's stored address becomes the selection, or null if
        // there is none. For example, with creatingOrder false and an address on file, it replaces
        // the initial address.
        val address = if (!state.creatingOrder) {
          val details = event.userDetails.address
          if (details != null) ClientAddress.fromAddressDetails(details, true) else null
        } else {
          state.selectedAddress
        }
        // refreshInProgress stays as it was here; only UpdateUserAddressSuccess or Error clears
        // it.
        state.copy(inProgress = false, userDetails = event.userDetails, selectedAddress = address)
      }
      is UserEvent.UpdateUserAddressSuccess -> state.copy(
        refreshInProgress = false,
        inProgress = false,
        userDetails = event.userDetails,
        error = null
      )
      is UserEvent.Error -> state.copy(
        refreshInProgress = false,
        inProgress = false,
        error = event.error.message
      )
      is UserEvent.Initial -> state.copy(inProgress = true, error = null)
      is UserEvent.Loading -> state.copy(inProgress = true)
      is ClientAddressEvent.PimControlledChangedEvent -> state.copy(pimControlled = event.pimControlled)
      else -> state
    }
  }
}
