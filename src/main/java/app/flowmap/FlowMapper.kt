package app.flowmap

import address.CreateAddressAction
import app.address3.AddressData
import app.session2.SessionSource
import ei.p_2
import item.BigButtonItem
import result.Result
import statesource.StateSource

/**
 * Feeds a create-address action into the session source's stream for the action's user.
 */
class FlowMapper(val source: SessionSource) :
    StateSource<CreateAddressAction, BigButtonItem> {

    /**
     * idId and cityArea are always null here, so the address is built without an id or city area;
     * every other field comes straight from the action.
     */
    override fun stream(action: CreateAddressAction): p_2<Result<BigButtonItem>> =
        qi.f_2(
            source.stream(
                action.userId,
                AddressData(
                    idId = null,
                    firstName = action.firstName,
                    lastName = action.lastName,
                    companyName = action.companyName,
                    streetAddress1 = action.streetAddress1,
                    streetAddress2 = action.streetAddress2,
                    city = action.city,
                    cityArea = null,
                    postalCode = action.postalCode,
                    countryArea = action.countryArea,
                    phone = action.phone
                )
            )
        ) { result: Result<BigButtonItem> ->
            // Re-wraps the result so the success and error cases carry the expected type
            when (result) {
                is Result.Success -> Result.Success(result.value)
                is Result.Error -> result.cast()
            }
        }.g(yi.a_2.b)
}
