/*
 * Passes only Pair values whose second element, a Boolean, is true.
 */
package app.address.viewmodel
import ei.*

object BooleanFilter : hi.g_2<Any> {
  override fun b(t: Any): Boolean {
    return (t as Pair<*, *>).second as Boolean
  }
}
