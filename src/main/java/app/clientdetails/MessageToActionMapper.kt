/*
 * Wraps the given string in a fetch-user action, without any checks.
 */
package app.clientdetails

import action.FetchUserAction
import hi.f_2

object MessageToActionMapper : f_2<String, Any> {
    override fun c(arg: String): Any = FetchUserAction(arg)
}
