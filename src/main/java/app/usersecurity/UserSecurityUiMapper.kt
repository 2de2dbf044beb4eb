/*
 * On confirmation, builds a SetPinAction from the user id, pin1 and password, paired with pin1 ==
 * pin2. The state's user must be set, or the !! throws.
 */
package app.usersecurity

import action.SetPinAction
import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import app.usersecurity.UserSettingsEvent.ConfirmationChangedEvent
import ei.*

object UserSecurityUiMapper : b_2<ConfirmationChangedEvent, SetPinState, Pair<SetPinAction, Boolean>> {
    override fun a(confirmationChanged: ConfirmationChangedEvent, state: SetPinState): Pair<SetPinAction, Boolean> {
        return Pair(SetPinAction(state.user!!.id, state.pin1, state.password), state.pin1 == state.pin2)
    }
}
