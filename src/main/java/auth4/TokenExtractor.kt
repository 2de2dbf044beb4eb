package auth4

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import result.Result
import user.CurrentUser

object TokenExtractor : Function<Result<Triple<String, String, CurrentUser>>, Flowable<String>> {
    /**
     * A failed refresh yields an empty token, which isSignedIn then reads as signed out.
     */
    override fun apply(
        t: Result<Triple<String, String, CurrentUser>>
    ): Flowable<String> =
        Flowable.just(
            when (t) {
                is Result.Success -> t.value.first
                is Result.Failure -> ""
            }
        )
}
