package app.flowmap

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import address.CreateAddressAction
import app.address3.AddressData
import app.session2.SessionSource
import result.Result
import statesource.StateSource
import ei.*

/**
 * Feeds a create-address action into the session source's stream for the action's user.
 */
class FlowMapper(val source: SessionSource) :
    StateSource {

    /**
     * id and cityArea are always null here, so the address is built without an id or city area;
     * every other field comes straight from the action.
     */
    override fun stream(action: CreateAddressAction): Single<Result<Unit>> =
            source.fetchSession(
                action.userId,
                AddressData(
                    id = null,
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
        .map { result: Result<Unit> ->
            // Re-wraps the result so the success and error cases carry the expected type
            when (result) {
                is Result.Success -> Result.Success(result.value)
                is Result.Failure -> result.cast()
            }
        }.g(yi.a_2.b)
}
