package auth4

import hi.f_2
import auth.SessionResult
import app.session.Session
import result.Result

object ProfileResultMapper : f_2<Result<Session>, SessionResult> {
    /**
     * Failure carries its throwable into SessionResult.Error.
     */
    override fun c(t: Result<Session>): SessionResult = when (t) {
        is Result.Success -> SessionResult.Success(t.value)
        is Result.Failure -> SessionResult.Error(t.throwable)
    }
}
