/*
 * Row click handler that picks an address and returns it to the previous screen. Outside PIM it
 * also emits a selection event and flags the previous entry as updated. In every case it stores
 * the address under the order_shipping_address key and pops the back stack.
 */
package app.address.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.address.ClientAddressFragment
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress

class SelectAddressAction(
  private val owner: ClientAddressFragment.Callbacks,
  private val fromPim: Boolean,
  private val addresses: List<ClientAddress>
) :
  (ClientAddress) -> Unit {
  /**
   * The addresses screen builds this action from its rows.
   */
  constructor(owner: ClientAddressFragment, fromPim: Boolean, addresses: List<ClientAddressAdapter.SelectableClientAddress>) :
    this(ClientAddressFragment.Callbacks(owner), fromPim, addresses.map { it.clientAddress })

  override fun invoke(address: ClientAddress) {
    // When fromPim is set, no event is sent, so the view model's update stream never runs for this
    // pick.
    if (!fromPim) {
      owner.fragment.events
        .onNext(
          ClientAddressEvent.SelectedAddressChangedEvent(address)
        )
      // Without a previous entry or handle, the addressUpdated flag is skipped.
      val entry = owner.fragment.navController.previousBackStackEntry
      if (entry != null) {
        val handle: SavedStateHandle? = entry.savedStateHandle
        if (handle != null) {
          handle.set(
            owner.fragment.getString(R.string.addressUpdated),
            true
          )
        }
      }
    }
    // Written before popBackStack so the previous entry already holds the address when that screen
    // reads its handle.
    val fragmentManager = owner.fragment
    val entry = fragmentManager.navController.previousBackStackEntry
    if (entry != null) {
      val handle: SavedStateHandle? = entry.savedStateHandle
      if (handle != null) {
        handle.set(
          fragmentManager.getString(R.string.order_shipping_address),
          address
        )
      }
    }
    fragmentManager.navController.popBackStack()
  }
}
