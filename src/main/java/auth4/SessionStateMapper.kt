package auth4

import hi.f_2
import auth.PasswordResult
import result.Result

object SessionStateMapper : f_2<Result<Boolean>, PasswordResult> {
    /**
     * Failure carries its throwable into ResetPasswordEmailError.
     */
    override fun c(t: Result<Boolean>): PasswordResult = when (t) {
        is Result.Success -> PasswordResult.ResetPasswordEmailSuccess(t.value)
        is Result.Failure -> PasswordResult.ResetPasswordEmailError(t.throwable)
    }
}
