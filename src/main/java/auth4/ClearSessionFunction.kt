/*
 * Turns each signed-in flag into a sign-out stream. When the flag is true, it blanks both stored
 * tokens and then runs the repository sign-out. When the flag is false, the stream emits nothing.
 */
package auth4

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Completable
import auth.SignOutResult
import ei.*

class ClearSessionFunction(
    private val sessionManager: SessionManager
) : Function<Boolean, Flowable<SignOutResult>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Boolean): Flowable<SignOutResult> = when {
        // Both values are blanked inside apply, before the sign-out Completable is subscribed, so
        // they are already empty even if that Completable errors.
        t -> {
            sessionManager.preferencesManager.repository.putString(
                "jwt",
                ""
            )

            sessionManager.preferencesManager.repository.putString(
                "jwt_refresh",
                ""
            )
            val signOut: Completable = sessionManager
                .sessionRepository
                .signOut()
            // The completable ends without items, so the stream only completes.
            signOut.toFlowable<SignOutResult>()
        }
        else -> Flowable.never()
    }
}
