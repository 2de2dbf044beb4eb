package auth

/**
 * The first value of signin.SignInInteractor, as its provider supplies it.
 */
interface SignInHandler
