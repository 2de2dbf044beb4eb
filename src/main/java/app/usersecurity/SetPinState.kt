package app.usersecurity

import user.CurrentUser

/**
 * pin1 and pin2 start empty, so they count as matching until either one changes.
 * Data class equality, hashCode and copy cover all nine fields; only toString is replaced by the
 * one below.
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
) {
    override fun toString(): String =
        "SetPinFragmentViewModel(isUpdating=$isUpdating, user=$user, password=$password, pin1=$pin1, pin2=$pin2, " +
            "inProgress=$inProgress, error=$error, success=$success, showPinMatchingError=$showPinMatchingError)"
}
