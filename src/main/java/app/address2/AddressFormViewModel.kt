/*
 * Holds the create-address form state for one user, starting from the all-default
 * CreateAddressFragmentViewModel. AddressFormReducer folds each field edit into a new copy of that
 * state. In effectTransformer, an EmptyEvent takes the current state through IgnoreEventReducer,
 * AddressFormMapper turns it into a CreateAddressAction, and it goes to
 * addressManager.signedInFlow. The reducer also handles the Loading, Empty, CreateAddressError and
 * Failure results and CommonEvent.ErrorDismissed.
 */
package app.address2

import address.flow.AddressStore
import app.address.AddressValidationError
import app.address.CreateAddressResult.CreateAddressError
import app.address.CreateAddressResult.Empty
import app.address.CreateAddressResult.Failure
import app.address.CreateAddressResult.Loading
import common.CommonEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import ei.e
import ei.i_2
import hi.b_2
import ni.m_2
import ni.y_2
import presenter.Presenter
import ei.*

class AddressFormViewModel(
    val userId: String,
    val addressManager: AddressStore
) : Presenter<Any, CreateAddressFragmentViewModel>() {
    // Runs bind during construction; userId and addressManager are constructor properties, so they
    // are already set when it runs.
    init { bind() }

    override fun intents(): e<Any> = m_2.h

    override fun initialState(): CreateAddressFragmentViewModel = CreateAddressFragmentViewModel()

    override fun reducer(): b_2<CreateAddressFragmentViewModel, Any, CreateAddressFragmentViewModel> =
        AddressFormReducer

    // IgnoreEventReducer returns the state untouched, so the EmptyEvent branch carries only the
    // form state at that moment, which AddressFormMapper(this) stamps with this view model's
    // userId.
    override fun effectTransformer(): i_2<Any, Any> {
        return i_2 { events ->
            events.E { shared ->
                e.B(
                    shared,
                    y_2(
                        shared.D(AddressEvent.EmptyEvent::class.java)
                            .M(stateSubject, IgnoreEventReducer),
                        AddressFormMapper(this)
                    ).f(
                        addressManager.signedInFlow
                    )
                )
            }
        }
    }

    object AddressFormReducer : b_2<CreateAddressFragmentViewModel, Any, CreateAddressFragmentViewModel> {
        /**
         * Builds the result in newState by copy, so the input state is never mutated; any event
         * not matched below, EmptyEvent included, returns the same state instance.
         */
        override fun a(state: CreateAddressFragmentViewModel, event: Any): CreateAddressFragmentViewModel {
            var newState = state
            when (event) {
                is AddressEvent.FirstNameChangedEvent -> {
                    newState = newState.copy(firstName = event.firstName)
                }

                is AddressEvent.LastNameChangedEvent -> {
                    newState = newState.copy(lastName = event.lastName)
                }

                is AddressEvent.PhoneNumberChangedEvent -> {
                    // An unchanged number leaves the whole state as it was, errors included.
                    // Example: with errors [PhoneNumberError, PostalCodeError], changing 555 to
                    // 5556 leaves [PostalCodeError]; a null error list stays null.
                    if (event.phoneNumber != newState.phoneNumber) {
                        // a changed phone number drops its earlier validation error
                        val errors = newState.addressErrors?.filterNot {
                            // Matches the exact class, so an instance of a subclass of
                            // PhoneNumberError would be kept.
                            it.javaClass == AddressValidationError.PhoneNumberError::class.java
                        }
                        newState = newState.copy(addressErrors = errors, phoneNumber = event.phoneNumber)
                    }
                }

                is AddressEvent.CompanyChangedEvent -> {
                    newState = newState.copy(company = event.company)
                }
                is AddressEvent.ShippingStreetChangedEvent -> {
                    newState = newState.copy(streetAddress1 = event.streetAddress1)
                }
                is AddressEvent.ShippingAptChangedEvent -> {
                    newState = newState.copy(streetAddress2 = event.streetAddress2)
                }
                is AddressEvent.CityChangedEvent -> {
                    newState = newState.copy(city = event.city)
                }
                is AddressEvent.StateChangedEvent -> {
                    newState = newState.copy(state = event.state)
                }
                is AddressEvent.ZipCodeChangedEvent -> {
                    // Compares with state, which still equals newState here because no other
                    // branch ran; the same rule applies as for the phone number, but only
                    // PostalCodeError entries are removed.
                    if (event.zipCode != state.zipCode) {
                        // a changed zip code drops its earlier validation error
                        val errors = newState.addressErrors?.filterNot {
                            it.javaClass == AddressValidationError.PostalCodeError::class.java
                        }
                        newState = newState.copy(addressErrors = errors, zipCode = event.zipCode)
                    }
                }
                is Loading -> {
                    // Only inProgress changes, so earlier errors and messages stay in place until
                    // a result arrives.
                    newState = newState.copy(inProgress = true)
                }
                is Empty -> {
                    // Marks success and clears both the field errors and the general message.
                    newState = newState.copy(inProgress = false, createAddressSuccessful = true, addressErrors = null, error = null)
                }
                is CreateAddressError -> {
                    // The new field errors replace any earlier list as a whole, and the general
                    // message is cleared.
                    newState = newState.copy(inProgress = false, createAddressSuccessful = false, addressErrors = event.errors, error = null)
                }
                is Failure -> {
                    // A failure with no message still sets error to the empty string rather than
                    // null, so it stays distinct from having no error.
                    newState = newState.copy(inProgress = false, createAddressSuccessful = false, addressErrors = null, error = event.error.message ?: "")
                }
                is CommonEvent.ErrorDismissed -> {
                    // Leaves addressErrors as they are; only the general message is dismissed.
                    newState = newState.copy(error = null)
                }
            }
            return newState
        }
    }
}
