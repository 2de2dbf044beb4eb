/*
 * Turns any close event into a FetchUserAction for the view model's id and ignores the event's
 * contents.
 */
package app.address.viewmodel

import action.FetchUserAction
import ei.*

class CloseMapper(private val outer: ClientAddressViewModel) : io.reactivex.rxjava3.functions.Function<Any, FetchUserAction> {
  override fun apply(upstream: Any): FetchUserAction {
    return FetchUserAction(this.outer.id)
  }
}
