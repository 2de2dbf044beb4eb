/*
 * Extracts the UpdateAddressAction from the first slot of an AddressCombiner pair.
 */
package app.address.viewmodel

import address.UpdateAddressAction
import ei.*

object PayloadMapper : hi.f_2<Any, UpdateAddressAction> {
  override fun c(t: Any): UpdateAddressAction {
    return (t as Pair<*, *>).first as UpdateAddressAction
  }
}
