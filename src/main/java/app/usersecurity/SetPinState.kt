package app.usersecurity

import user.CurrentUser

/**
 * pin1 and pin2 start empty, so they count as matching until either one changes.
 */
data class SetPinState(
        val isUpdating: Boolean = false,
        val user: CurrentUser? = null,
        val password: String = "",
        val pin1: String = "",
        val pin2: String = "",
        val inProgress: Boolean = false,
        val error: Throwable? = null,
        val success: Boolean = false,
        val showPinMatchingError: Boolean = false
)
