package auth4

import hi.f_2
import auth.PasswordResult
import result.Result

object AuthResultMapper : f_2<Result<Boolean>, PasswordResult> {
    /**
     * Failure carries its throwable into SetPasswordError.
     */
    override fun c(t: Result<Boolean>): PasswordResult = when (t) {
        is Result.Success -> PasswordResult.SetPasswordSuccess(t.value)
        is Result.Failure -> PasswordResult.SetPasswordError(t.throwable)
    }
}
