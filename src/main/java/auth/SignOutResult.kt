package auth

/**
 * Sign-out reports only that it is under way; the cleared tokens then sign the user out.
 */
sealed class SignOutResult {
    object InProgress : SignOutResult()
}
