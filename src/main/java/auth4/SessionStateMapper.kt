/*
 * Maps the password-reset email Result<Boolean> to ResetPasswordEmailSuccess with its value or to
 * ResetPasswordEmailError with its throwable, for CredentialSignInFunction.
 */
package auth4

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import auth.PasswordResult
import result.Result
import ei.*

object SessionStateMapper : Function<Result<Boolean>, PasswordResult> {
    override fun apply(t: Result<Boolean>): PasswordResult = when (t) {
        is Result.Success -> PasswordResult.ResetPasswordEmailSuccess(t.value)
        is Result.Failure -> PasswordResult.ResetPasswordEmailError(t.throwable)
    }
}
