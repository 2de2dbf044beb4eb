/*
 * Wires create-address actions to the address repository, gated by sign-in state. SignedInFlow
 * passes each upstream action to ActionFetchMapper, which hands the session manager's isSignedIn
 * value and the action on to SignedInAddressFetch, and that decides which results come back.
 */
package address.flow

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import address.CreateAddressAction
import app.address.CreateAddressResult
import auth4.SessionManager
import ei.e
import ei.i_2
import ek.a_2
import hi.f_2
import ni.m0_2
import statesource.StateSource
import ei.*

class AddressStore(val addressRepository: StateSource,
                   val sessionManager: SessionManager) {

    // Built during construction with this store, so the flow reaches addressRepository and
    // sessionManager only through its addressStore reference.
    val signedInFlow : SignedInFlow = SignedInFlow(this)

    class SignedInFlow(val addressStore: AddressStore)
        :i_2<CreateAddressAction, CreateAddressResult> {

        override fun a(upstream: e<CreateAddressAction>): a_2<CreateAddressResult> {
            return upstream.K(ActionFetchMapper(this))
        }

        class ActionFetchMapper(val signedInFlow: SignedInFlow)
            :f_2<CreateAddressAction, e<CreateAddressResult>>{
            override fun c(action: CreateAddressAction): e<CreateAddressResult> {
                // isSignedIn is read anew on every call, so each action sees the sign-in state at
                // the moment it is mapped.
                return m0_2(signedInFlow.addressStore.sessionManager.isSignedIn())
                        .K(SignedInAddressFetch<Any, Any>(this, action))
            }
        }
    }
}
