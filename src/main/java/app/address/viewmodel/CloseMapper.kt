package app.address.viewmodel

import action.FetchUserAction

class CloseMapper(private val outer: ClientAddressViewModel) : hi.f_2<Any, FetchUserAction> {
  /**
   * The event content is ignored. It always fetches the user with the view model id.
   */
  override fun c(upstream: Any): FetchUserAction {
    return FetchUserAction(this.outer.id)
  }
}
