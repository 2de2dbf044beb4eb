/*
 * Casts its argument to UserResult and returns it unchanged; any other type throws
 * ClassCastException.
 */
package app.draftorder.customer

import app.domain.user.result.UserResult
import hi.f_2

object IdentityMapper : f_2<Any, Any> {
    override fun c(t: Any): Any {
        return t as UserResult
    }
}
