/*
 * The sealed set of events the address view model handles: a PIM flag change, refresh, a
 * selected-address change and close.
 */
package app.address.viewmodel

import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import presenter.UiEvent

sealed class ClientAddressEvent : UiEvent {
  data class PimControlledChangedEvent(val pimControlled: Boolean) : ClientAddressEvent()

  object RefreshEvent : ClientAddressEvent()

  data class SelectedAddressChangedEvent(val address: ClientAddress) : ClientAddressEvent()
  object CloseEvent : ClientAddressEvent()
}
