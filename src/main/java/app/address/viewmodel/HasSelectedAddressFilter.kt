package app.address.viewmodel

object HasSelectedAddressFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
  override fun test(t: Any): Boolean {
    val state = t as ClientAddressFragmentState
    val userDetails = state.userDetails
    // This is true only when a user id is known and the practice is not pimControlled.
    return userDetails?.id != null && !state.pimControlled
  }
}
