/*
 * Reduces a session-refresh Result to a one-item stream of the Triple's first element, the value
 * isSignedIn checks as the token. A failure becomes an empty string.
 */
package auth4

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import result.Result
import user.CurrentUser
import ei.*

object TokenExtractor : Function<Result<Triple<String, String, CurrentUser>>, Flowable<String>> {
    override fun apply(
        t: Result<Triple<String, String, CurrentUser>>
    ): ei.e<String> =
        ei.e.w(
            when (t) {
                is Result.Success -> t.value.first
                is Result.Failure -> ""
            }
        )
}
