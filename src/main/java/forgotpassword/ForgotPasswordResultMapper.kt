/*
 * Pairs a reset event with the latest form state and builds a DomainEmail from the state's domain
 * and email; the event itself is not read.
 */
package forgotpassword

import app.action.DomainEmail
import io.reactivex.rxjava3.functions.BiFunction

object ForgotPasswordResultMapper : BiFunction<ForgotPasswordViewModel.ResetEvent, ForgotPasswordFragmentViewModel, DomainEmail> {
    override fun apply(
        event: ForgotPasswordViewModel.ResetEvent?,
        state: ForgotPasswordFragmentViewModel
    ) = DomainEmail(state.domain, state.email)
}
