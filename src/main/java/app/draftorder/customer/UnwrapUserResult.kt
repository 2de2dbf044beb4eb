/*
 * Replaces UserResult.Loading with UserResult.Empty and passes every other UserResult through
 * unchanged. In the reducer, Empty sets refreshInProgress, while Loading would set
 * fetchUserInProgress.
 */
package app.draftorder.customer

import app.domain.user.result.UserResult
import hi.f_2

object UnwrapUserResult : f_2<Any, Any> {
    override fun c(t: Any): Any {
        return when (val result = t as UserResult) {
            is UserResult.Loading -> {
                UserResult.Empty
            }
            else -> {
                result
            }
        }
    }
}
