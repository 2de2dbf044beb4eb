/*
 * Lets a state through only when a user id is known and the practice is not PIM-controlled.
 */
package app.address.viewmodel
import ei.*

object HasSelectedAddressFilter : hi.g_2<Any> {
  override fun b(t: Any): Boolean {
    val state = t as ClientAddressFragmentState
    val userDetails = state.userDetails
    return userDetails?.id != null && !state.pimControlled
  }
}
