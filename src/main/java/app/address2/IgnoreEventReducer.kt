package app.address2

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Parameters come as (event, state), the reverse of AddressFormReducer. The state is returned
 * untouched.
 */
object IgnoreEventReducer : BiFunction<AddressEvent.EmptyEvent, CreateAddressFragmentViewModel, CreateAddressFragmentViewModel> {
    override fun apply(o: AddressEvent.EmptyEvent, state: CreateAddressFragmentViewModel): CreateAddressFragmentViewModel =
        state

}
