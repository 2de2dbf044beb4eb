/*
 * Maps the sign-in Result<Session> to SessionResult.Success with the session or to
 * SessionResult.Error with the throwable, for SignInFunction.
 */
package auth4

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import auth.SessionResult
import app.session.Session
import result.Result
import ei.*

object ProfileResultMapper : Function<Result<Session>, SessionResult> {
    override fun apply(t: Result<Session>): SessionResult = when (t) {
        is Result.Success -> SessionResult.Success(t.value)
        is Result.Failure -> SessionResult.Error(t.throwable)
    }
}
