/*
 * Like MessageToActionMapper, this wraps the given string in a fetch-user action.
 */
package app.clientdetails

import action.FetchUserAction
import hi.f_2

object StringToActionMapper : f_2<String, Any> {
    override fun c(arg: String): Any = FetchUserAction(arg)
}
