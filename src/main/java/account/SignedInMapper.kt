package account

import action.SetChewyCustomerEmailAction
import app.state.UserEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ni.z_2
import ei.*

/**
 * Only a true flag triggers the update. The action's email is passed to the repository as the
 * access code.
 */
class SignedInMapper<T, R>(
    val parent: AccountRepository.FetchAddressListTransformer<*, *>.FetchAddressListInner<*, *>,
    val input: SetChewyCustomerEmailAction
) : Function<Boolean, Flowable<*>> {
    override fun apply(it: Boolean): Flowable<*> {
        if (it) {
            // Maps the single result and starts the stream with the given event
            return parent.outer.parent.userRepository
                    .requestPin(id = input.id, email = input.email)
                .map(StringResultMapper)
                .toFlowable()
                .startWithItem(UserEvent.SignedOut)
        }
        // Emits nothing when the flag is false
        return z_2.h
    }
}
