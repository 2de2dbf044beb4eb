package app.address.viewmodel

import address.UpdateAddressAction

object PayloadMapper : io.reactivex.rxjava3.functions.Function<Any, UpdateAddressAction> {
  override fun apply(t: Any): UpdateAddressAction {
    // This expects the Pair from AddressCombiner and returns its UpdateAddressAction.
    return (t as Pair<*, *>).first as UpdateAddressAction
  }
}
