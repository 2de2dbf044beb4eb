package account

import action.UserCreateAction
import app.state.UserEvent
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable

class AddressSaveMapper<T, R>(
    val parent: AccountRepository.SaveAddressTransformer.SaveAddressInner<*, *>,
    val action: UserCreateAction
) : Function<T, R> {
    override fun apply(t: T): R {
        // The input is the signed-in flag; only when it is true is the user created.
        return if (t as Boolean) {
            // Reaches userRepository through SaveAddressInner, SaveAddressTransformer and
            // AccountRepository.
            val userCreateAction = parent.parent.parent.userRepository.updateProfile(action)
            val createMapper = ActionMapper<Any, Any>(this)
            userCreateAction.map(createMapper).toFlowable().startWithItem(UserEvent.Started)
        } else {
            // When signed out, the create action never reaches userRepository.
            Flowable.never<Any>()
        } as R
    }
}
