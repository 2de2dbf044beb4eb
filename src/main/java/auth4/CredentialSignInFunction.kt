package auth4

import hi.f_2
import ni.z_2
import app.action.DomainEmail
import auth.PasswordResult
import auth4.SessionManager.SessionRefreshTransformer.RefreshFunction

class CredentialSignInFunction(
    private val parent: RefreshFunction,
    private val credentials: DomainEmail
) : f_2<Boolean, ei.e<PasswordResult>> {
    @Suppress("UNCHECKED_CAST")
    override fun c(t: Boolean): ei.e<PasswordResult> = when {
        !t -> qi.f_2(
            parent.transformer.sessionManager
                .sessionRepository
                .sendPasswordResetEmail(
                    domain = credentials.domain,
                    userEmail = credentials.email
                ),
            SessionStateMapper
        )
            .h()
        else -> z_2.h as ei.e<PasswordResult>
    }
}
