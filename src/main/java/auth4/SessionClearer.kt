package auth4

import hi.e

class SessionClearer<T : Any>(
    private val sessionManager: SessionManager
) : e<Boolean> {
    override fun e(e: Boolean) {
        // Only a false value wipes the stored preferences; true leaves them as they are.
        if (!e) {
            sessionManager.preferencesManager.repository.clear()
        }
    }
}
