package app.usersecurity

import user.CurrentUser

/**
 * Data class equality, hashCode and copy cover all nine fields; only toString is replaced by the
 * one below.
 */
data class SetPinState(
    val isUpdating: Boolean,
    val user: CurrentUser?,
    val password: String,
    val pin1: String,
    val pin2: String,
    val inProgress: Boolean,
    val error: Throwable?,
    val success: Boolean,
    val showPinMatchingError: Boolean
) {
    override fun toString(): String =
        "SetPinFragmentViewModel(isUpdating=$isUpdating, user=$user, password=$password, pin1=$pin1, pin2=$pin2, " +
            "inProgress=$inProgress, error=$error, success=$success, showPinMatchingError=$showPinMatchingError)"
}
