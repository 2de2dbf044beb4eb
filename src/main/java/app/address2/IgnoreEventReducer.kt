/*
 * Reducer that ignores its EmptyEvent and returns the given state unchanged, used to read the
 * current state.
 */
package app.address2

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import ei.*

object IgnoreEventReducer : b_2<AddressEvent.EmptyEvent, CreateAddressFragmentViewModel, CreateAddressFragmentViewModel> {
    override fun a(o: AddressEvent.EmptyEvent, state: CreateAddressFragmentViewModel): CreateAddressFragmentViewModel =
        state

}
