package account

import address.UpdateAddressAction
import app.state.UserEvent
import hi.f_2
import ni.z_2

class LoadMapper<T, R>(
    val parent: UpdateAddressInner,
    val input: UpdateAddressAction
) : f_2<Boolean, ei.e<*>> {
    override fun c(it: Boolean): ei.e<*> {
        // Only a true flag sends the update. The user id, the address and the setAsDefault choice
        // go in one call.
        if (it) {
            // Maps the single result and starts the stream with the given event
            return qi.f_2(
                parent.outer.accountRepository.userRepository
                    .updateAddress(
                        id = input.userId,
                        address = input.address,
                        setAsDefault = input.setAsDefault
                    ),
                ChangeEventMapper
            )
                .h()
                .F(UserEvent.Initial)
        }
        // Emits nothing when the flag is false
        return z_2.h
    }
}
