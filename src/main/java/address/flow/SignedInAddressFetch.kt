package address.flow

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import address.CreateAddressAction
import app.address.CreateAddressResult

class SignedInAddressFetch<T : Any, R : Any>(val flow: AddressStore.SignedInFlow.ActionFetchMapper,
                                             val action: CreateAddressAction)
    : Function<Boolean, Flowable<CreateAddressResult>> {
    override fun apply(isSignedIn: Boolean): Flowable<CreateAddressResult> {
        return if(isSignedIn){
            // Signed in, the repository's result for this action goes through AddressPhoneFilter.
            flow.signedInFlow.addressStore.addressRepository.stream(action)
                    .map(AddressPhoneFilter<Any, Any>(this))
                    .toFlowable()
                    .startWithItem(CreateAddressResult.Loading)
        }
        else{
            // Nothing is emitted while signed out.
            Flowable.never()
        }
    }
}
