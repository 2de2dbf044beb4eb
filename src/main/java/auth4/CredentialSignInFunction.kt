/*
 * Takes a signed-in flag from RefreshFunction and, only when the user is not signed in, requests a
 * password-reset email for the captured domain and email. SessionStateMapper maps the outcome into
 * a PasswordResult.
 */
package auth4

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ni.z_2
import app.action.DomainEmail
import auth.PasswordResult
import auth4.SessionManager.SessionRefreshTransformer.RefreshFunction
import ei.*

class CredentialSignInFunction(
    private val parent: RefreshFunction,
    private val credentials: DomainEmail
) : Function<Boolean, Flowable<PasswordResult>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Boolean): Flowable<PasswordResult> = when {
        // When the flag is true, Flowable.never() is returned, so a signed-in user gets a stream
        // that emits nothing and does not complete.
        !t -> parent.transformer.sessionManager
                .sessionRepository
                .sendPasswordResetEmail(
                    domain = credentials.domain,
                    userEmail = credentials.email
                )
            .map(SessionStateMapper)
            .toFlowable()
        else -> Flowable.never()
    }
}
