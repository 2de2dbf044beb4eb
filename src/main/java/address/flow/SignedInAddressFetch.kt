/*
 * Chooses what one create-address action produces from the sign-in flag. When signed in, the
 * repository stream for the action goes through AddressPhoneFilter, with
 * CreateAddressResult.Loading passed to F. When signed out, the returned Flowable never completes.
 */
package address.flow

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import address.CreateAddressAction
import app.address.CreateAddressResult
import ei.e
import hi.f_2
import ni.z_2
import ei.*

class SignedInAddressFetch<T : Any, R : Any>(val flow: AddressStore.SignedInFlow.ActionFetchMapper,
                                             val action: CreateAddressAction)
    : Function<Boolean, Flowable<CreateAddressResult>> {
    override fun apply(isSignedIn: Boolean): Flowable<CreateAddressResult> {
        return if(isSignedIn){
            qi.f_2(flow.signedInFlow.addressStore.addressRepository.stream(action),
                    AddressPhoneFilter<Any, Any>(this))
                    .h()
                    .F(CreateAddressResult.Loading)
        }
        else{
            // Nothing is emitted while signed out.
            Flowable.never()
        }
    }
}
