package signin

import app.tracking.EventDispatcher
import auth.SignInHandler
import auth4.SessionManager

/**
 * The sign-in binding that the app's provider (androidx.navigation.j_2, any kind but 3) builds
 * from its three providers.
 */
class SignInInteractor(
    val signInHandler: SignInHandler,
    val sessionManager: SessionManager,
    val eventDispatcher: EventDispatcher
)
