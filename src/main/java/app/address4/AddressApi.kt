package app.address4

import app.address3.AddressData
import app.apollo.ApolloClientFactory
import app.apollo.getApolloClient
import app.input.AddressCreateInput
import app.mapping.toResult
import app.session2.SessionSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx3.Rx3Apollo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import result.Result

/**
 * The address service that AddressStore's FlowMapper hands a new address to: it sends
 * CreateAddressMutation for the user and reports only success or failure. A response whose
 * addressCreate carries errors fails with the first error's message and every error's field, so
 * the form can show phone and postal-code errors on their fields.
 */
class AddressApi(private val client: ApolloClientFactory) : SessionSource {

    override fun fetchSession(practiceId: String, session: AddressData): Single<Result<Unit>> =
        Rx3Apollo.from(client.getApolloClient().mutate(CreateAddressMutation(session.toAddressCreateInput(practiceId))))
            .toFlowable(BackpressureStrategy.BUFFER)
            .map { response ->
                val errors = response.data?.addressCreate?.errors.orEmpty()
                if (errors.isNotEmpty()) {
                    Result.Failure(Exception(errors.first().message), errors.map { Result.Error(it.field, it.message.orEmpty()) })
                } else {
                    response.toResult(response.data?.addressCreate?.let { Unit })
                }
            }
            .onErrorReturn { Result.Failure(it, emptyList()) }
            .firstOrError()

    private fun AddressData.toAddressCreateInput(userId: String) = AddressCreateInput(
        firstName = Input.optional(firstName),
        lastName = Input.optional(lastName),
        companyName = Input.optional(companyName),
        streetAddress1 = Input.optional(streetAddress1),
        streetAddress2 = Input.optional(streetAddress2),
        city = Input.optional(city),
        cityArea = Input.optional(cityArea),
        postalCode = Input.optional(postalCode),
        country = Input.optional(country),
        countryArea = Input.optional(countryArea),
        phone = Input.optional(phone),
        pimId = Input.absent(),
        retailerId = Input.absent(),
        userId = userId
    )
}
