/*
 * Clears the whole preference repository each time it receives false; a true value leaves the
 * repository untouched.
 */
package auth4

import io.reactivex.rxjava3.functions.Consumer
import hi.e

class SessionClearer<T : Any>(
    private val sessionManager: SessionManager
) : Consumer<Boolean> {
    override fun accept(e: Boolean) {
        if (!e) {
            sessionManager.preferencesManager.repository.clear()
        }
    }
}
