package auth4

import hi.f_2
import result.Result
import user.CurrentUser

object TokenExtractor : f_2<Result<Triple<String, String, CurrentUser>>, ei.e<String>> {
    /**
     * A failed refresh yields an empty token, which isSignedIn then reads as signed out.
     */
    override fun c(
        t: Result<Triple<String, String, CurrentUser>>
    ): ei.e<String> =
        ei.e.w(
            when (t) {
                is Result.Success -> t.value.first
                is Result.Failure -> ""
            }
        )
}
