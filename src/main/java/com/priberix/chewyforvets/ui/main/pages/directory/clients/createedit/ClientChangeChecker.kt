/*
 * Decides whether the form may be submitted, returning a Boolean built from the state's isValid
 * and, for existing clients, a field-by-field comparison with the loaded userDetails and their
 * default shipping address.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import functions.Mapper
import app.client.profile.CreateEditClientState

// A new client only has to be valid; an existing one must also differ from its saved details.
object ClientChangeChecker : Mapper {
    override fun apply(state: Any?) =
        (state as CreateEditClientState).run {
            if (isNew) {
                isValid
            } else {
                // With no shipping address, each shipping comparison becomes null == field, which
                // holds only when that form field is null too.
                val shippingAddress = userDetails?.defaultShipmentAddress
                // One differing field, such as email changed from a to b, is enough for a valid
                // state to give true; userDetails!! throws when details are absent unless the
                // isActive or firstName check already failed.
                isValid && !(userDetails?.isActive == isActive &&
                        userDetails?.firstName == firstName &&
                        userDetails!!.lastName == lastName &&
                        userDetails!!.email == email &&
                        shippingAddress?.phone == phoneNumber &&

                        shippingAddress?.firstName == shippingFirstName &&
                        shippingAddress?.lastName == shippingLastName &&
                        shippingAddress?.companyName == shippingCompany &&
                        shippingAddress?.streetAddress1 == shippingStreetAddress &&
                        shippingAddress?.streetAddress2 == shippingApt &&
                        shippingAddress?.city == shippingCity &&
                        shippingAddress?.countryArea == shippingState &&
                        shippingAddress?.postalCode == shippingZipCode
                        )
            }
        }
}
