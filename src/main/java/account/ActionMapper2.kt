package account

import action.UserUpdateAction
import app.state.UserEvent
import hi.f_2
import ni.z_2

class ActionMapper2(
    val parent: DeleteAddressInner,
    val action: UserUpdateAction
) : f_2<Boolean, ei.e<*>> {
    override fun c(it: Boolean): ei.e<*> {
        if (it) {
            // Maps the single result and starts the stream with the given event
            val source = qi.f_2(
                parent.outer.accountRepository.userRepository
                    .updateUser(action = action),
                ListingMapper(
                    source = this@ActionMapper2
                )
            )
                .h()
                .F(UserEvent.Stopped)
            return source
        }
        // Emits nothing when the flag is false
        return z_2.h
    }
}
