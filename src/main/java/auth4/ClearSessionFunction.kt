package auth4

import hi.f_2
import hd.u0
import ni.y_2
import ni.z_2
import auth.SignOutResult

class ClearSessionFunction(
    private val sessionManager: SessionManager
) : f_2<Boolean, ei.e<SignOutResult>> {
    @Suppress("UNCHECKED_CAST")
    override fun c(t: Boolean): ei.e<SignOutResult> = when {
        // Both tokens are blanked before signOut is called, so the local session ends whatever the
        // server call returns.
        t -> {
            sessionManager.preferencesManager.repository.putString(
                "jwt",
                ""
            )

            sessionManager.preferencesManager.repository.putString(
                "jwt_refresh",
                ""
            )
            val signOut: ei.a_2 = sessionManager
                .sessionRepository
                .signOut()
            // Turns the completable into a flowable, using the fused form where the source offers one
            val signOutFlowable: ei.e<Any> = if (signOut is ki.b_2<*>) {
                signOut.b() as ei.e<Any>
            } else {
                mi.h_2(signOut, 0)
            }
            // The sign-out stream is cast unchecked to the SignOutResult type.
            y_2(signOutFlowable, u0.h) as ei.e<SignOutResult>
        }
        else -> z_2.h as ei.e<SignOutResult>
    }
}
