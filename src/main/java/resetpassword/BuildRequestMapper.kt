/*
 * Turns the latest reset-password screen state into a set-password action. It pairs the typed
 * password with the presenter's token and domain.
 */
package resetpassword

import app.action.SetPasswordAction
import io.reactivex.rxjava3.functions.Function

class BuildRequestMapper(
    private val viewModel: ResetPasswordViewModel,
) : Function<ResetPasswordFragmentViewModel, SetPasswordAction> {
    override fun apply(ws: ResetPasswordFragmentViewModel): SetPasswordAction =
        SetPasswordAction(viewModel.token, viewModel.domain, ws.passwordText)
}
