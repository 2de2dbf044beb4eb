/*
 * Row click handler that marks the previous screen's entry as address-updated and emits a
 * selection event, leaving the user on this screen.
 */
package app.address.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.address.ClientAddressFragment
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress

class UpdateAddressAction(
  private val owner: ClientAddressFragment.Callbacks,
  private val addresses: List<ClientAddress>
) :
  (ClientAddress) -> Unit {
  /**
   * The addresses screen builds this action from its rows.
   */
  constructor(owner: ClientAddressFragment, addresses: List<ClientAddressAdapter.SelectableClientAddress>) :
    this(ClientAddressFragment.Callbacks(owner), addresses.map { it.clientAddress })

  override fun invoke(address: ClientAddress) {
    val fragmentManager = owner.fragment
    // With no previous entry or handle, the flag is skipped, but the event below is still sent.
    val entry = fragmentManager.navController.previousBackStackEntry
    if (entry != null) {
      val handle: SavedStateHandle? = entry.savedStateHandle
      if (handle != null) {
        handle.set(
          fragmentManager.getString(R.string.addressUpdated),
          true
        )
      }
    }
    // The view model sends the update only when no order is being created and the address differs
    // from the current selection.
    owner.fragment.events.onNext(
      ClientAddressEvent.SelectedAddressChangedEvent(address)
    )
  }
}
