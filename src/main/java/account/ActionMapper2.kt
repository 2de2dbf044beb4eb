package account

import action.UserUpdateAction
import app.state.UserEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ni.z_2
import ei.*

class ActionMapper2(
    val parent: AccountRepository.DeleteAddressTransformer<*, *>.DeleteAddressInner<*, *>,
    val action: UserUpdateAction
) : Function<Boolean, Flowable<*>> {
    override fun apply(it: Boolean): Flowable<*> {
        if (it) {
            // Maps the single result and starts the stream with the given event
            val source = parent.outer.parent.userRepository
                    .updateUser(action = action)
                .map(ListingMapper(
                    source = this@ActionMapper2
                ))
                .toFlowable()
                .startWithItem(UserEvent.Stopped)
            return source
        }
        // Emits nothing when the flag is false
        return z_2.h
    }
}
