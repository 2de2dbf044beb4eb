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
) : f_2<Boolean, ei.e<*>> {
    override fun c(it: Boolean): ei.e<*> {
        if (it) {
            // Maps the single result and starts the stream with the given event
            val source = parent.outer.parent.userRepository
                    .updateUser(action = action)
                .map(ListingMapper(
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
