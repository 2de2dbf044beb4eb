package address.flow

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import address.CreateAddressAction
import app.address.CreateAddressResult
import auth4.SessionManager
import statesource.StateSource

class AddressStore(val addressRepository: StateSource,
                   val sessionManager: SessionManager) {

    /**
     * Built with this store, so it reads addressRepository and sessionManager only later, when an
     * action arrives.
     */
    val signedInFlow : SignedInFlow = SignedInFlow(this)

    class SignedInFlow(val addressStore: AddressStore)
        : FlowableTransformer<CreateAddressAction, CreateAddressResult> {

        override fun apply(upstream: Flowable<CreateAddressAction>): Publisher<CreateAddressResult> {
            return upstream.switchMap(ActionFetchMapper(this))
        }

        class ActionFetchMapper(val signedInFlow: SignedInFlow)
            : Function<CreateAddressAction, Flowable<CreateAddressResult>> {
            override fun apply(action: CreateAddressAction): Flowable<CreateAddressResult> {
                // isSignedIn() is read once per action, when that action is handled, not once at
                // setup.
                return signedInFlow.addressStore.sessionManager.isSignedIn().take(1)
                        .switchMap(SignedInAddressFetch<Any, Any>(this, action))
            }
        }
    }
}
