/*
 * Turns the current form state into a CreateAddressAction, copying the fields by name and taking
 * userId from the owning view model.
 */
package app.address2

import address.CreateAddressAction
import app.util.PhoneNumbers
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class AddressFormMapper(private val owner: AddressFormViewModel) :
    Function<CreateAddressFragmentViewModel, CreateAddressAction> {

    // streetAddress2 goes to aptNumber and streetAddress1 to streetAddress; the phone number is
    // passed through PhoneNumbers.format, and it is the only field that is altered.
    override fun apply(t: CreateAddressFragmentViewModel): CreateAddressAction {
        return CreateAddressAction(
            firstName = t.firstName,
            lastName = t.lastName,
            company = t.company,
            aptNumber = t.streetAddress2,
            streetAddress = t.streetAddress1,
            city = t.city,
            zipCode = t.zipCode,
            state = t.state,
            phoneNumber = PhoneNumbers.format(t.phoneNumber),
            userId = owner.userId
        )
    }
}
