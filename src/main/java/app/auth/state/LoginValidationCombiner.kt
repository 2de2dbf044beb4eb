package app.auth.state

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import app.action.SignInAction
import ei.*

/**
 * Builds a sign-in action from the entered credentials. The flag is set when a stored domain or e-mail exists and
 * differs from the entered one.
 */
object LoginValidationCombiner : BiFunction<AuthEvent.InitializeEvent, LoginFragmentState, SignInAction> {
    /**
     * The flag is true when a non-blank stored domain or e-mail differs from the entered one. For
     * example, stored "a" and entered "b" gives true. A blank stored value never sets it.
     */
    override fun apply(event: AuthEvent.InitializeEvent, previousState: LoginFragmentState): SignInAction {
        return with(previousState) {
            SignInAction(domain, email, password,
                    !storedDomain.isBlank() && storedDomain != domain || !storedEmail.isBlank() && storedEmail != email)
        }
    }
}
