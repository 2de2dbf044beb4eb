/*
 * Holds the arguments the factory passes to the ClientAddressViewModel constructor.
 */
package app.address.viewmodel

import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress

class ClientAddressParams(
  val id: String,
  val creatingOrder: Boolean,
  val address: ClientAddress?
)
