package account

import address.UpdateAddressAction
import app.state.UserEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ni.z_2
import ei.*

class LoadMapper<T, R>(
    val parent: AccountRepository.UpdateAddressTransformer<*, *>.UpdateAddressInner<*, *>,
    val input: UpdateAddressAction
) : Function<Boolean, Flowable<*>> {
    override fun apply(it: Boolean): Flowable<*> {
        // Only a true flag sends the update. The user id, the address and the setAsDefault choice
        // go in one call.
        if (it) {
            // Maps the single result and starts the stream with the given event
            return parent.outer.parent.userRepository
                    .updateAddress(
                        clientId = input.userId,
                        address = input.address,
                        assign = input.setAsDefault
                    )
                .map(ChangeEventMapper)
                .toFlowable()
                .startWithItem(UserEvent.Initial)
        }
        // Emits nothing when the flag is false
        return z_2.h
    }
}
