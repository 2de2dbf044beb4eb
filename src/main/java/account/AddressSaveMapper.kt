/*
 * When given a true signed-in flag for one UserCreateAction, it calls userRepository.updateProfile
 * with that action and passes the result and a new ActionMapper to qi.f_2, then .h() and
 * .F(UserEvent.Started). A false flag yields z_2.h.
 */
package account

import action.UserCreateAction
import app.state.UserEvent
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ni.z_2
import ei.*

class AddressSaveMapper<T, R>(
    val parent: AccountRepository.SaveAddressTransformer.SaveAddressInner<*, *>,
    val action: UserCreateAction
) : f_2<T, R> {
    override fun c(t: T): R {
        return if (t as Boolean) {
            val userCreateAction = parent.parent.parent.userRepository.updateProfile(action)
            val createMapper = ActionMapper<Any, Any>(this)
            qi.f_2(userCreateAction, createMapper).h().F(UserEvent.Started)
        } else {
            z_2.h
        } as R
    }
}
