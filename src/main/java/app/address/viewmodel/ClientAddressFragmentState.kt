/*
 * Immutable snapshot of the address screen. StateReducer derives each new one with copy, and the
 * view model's filter and combiner read it.
 */
package app.address.viewmodel

import app.user.UserDetails
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress

data class ClientAddressFragmentState(
  val creatingOrder: Boolean,
  val refreshInProgress: Boolean,
  val inProgress: Boolean,
  val userDetails: UserDetails?,
  val clientAddresses: List<ClientAddress>,
  val selectedAddress: ClientAddress?,
  val pimControlled: Boolean,
  val error: String?
) {
  /**
   * Replaces the generated toString under another class label, so any new field must be added here
   * by hand.
   */
  override fun toString(): String {
    return "ClientAddressFragmentViewModel(creatingOrder=$creatingOrder, refreshInProgress=$refreshInProgress" +
      ", inProgress=$inProgress, userDetails=$userDetails, clientAddresses=$clientAddresses" +
      ", selectedAddress=$selectedAddress, pimControlled=$pimControlled, error=$error)"
  }
}
