package app.usersecurity

import action.SetPinAction
import io.reactivex.rxjava3.functions.BiFunction
import app.usersecurity.UserSettingsEvent.ConfirmationChangedEvent

object UserSecurityUiMapper : BiFunction<ConfirmationChangedEvent, SetPinState, Pair<SetPinAction, Boolean>> {
    override fun apply(confirmationChanged: ConfirmationChangedEvent, state: SetPinState): Pair<SetPinAction, Boolean> {
        // Throws if state.user is null. The flag is true for equal pins, including two empty ones.
        return Pair(SetPinAction(state.user!!.id, state.pin1, state.password), state.pin1 == state.pin2)
    }
}
