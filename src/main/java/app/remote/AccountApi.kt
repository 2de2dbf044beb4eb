/*
 * Exposes account, customer, staff-user and address operations as RxJava 3 Singles that wrap
 * Apollo GraphQL queries and mutations. Each public method builds its operation from the
 * arguments, gets a client from the factory on every call, and turns the Rx3Apollo stream into a
 * Flowable with a buffering backpressure strategy. The stream's Response is then mapped by a
 * private Function object into a Result, an upstream error is turned into Result.Failure, and
 * firstOrError takes the first emission as the single value. No mutable state is shared, and
 * mappers that take constructor arguments are created anew for each call.
 */
package app.remote

import accountapi.AccountRemoteApi
import app.account3.SetPinMutation
import app.address4.AddressUpdateMutation
import app.apollo.ApolloClientFactory
import app.apollo.getApolloClient
import app.syvavio.CreateCustomerMutation
import app.syvavio.CurrentDashboardUserQuery
import app.syvavio.CustomerIdQuery
import app.syvavio.CustomerInfoQuery
import app.syvavio.CustomerUpdateMutation
import app.syvavio.CustomersQuery
import app.syvavio.SetChewyCustomerEmailMutation
import app.syvavio.StaffUsersQuery
import app.draftorder.approval.DraftOrderQueryMapper
import app.input.AddressUpdateInput
import app.input.CustomerInput
import app.input.SetChewyCustomerEmailInput
import app.input.SetPINInput
import app.input.UserCreateInput
import app.input.UserFilterBy
import app.mapper3.toAddressData
import app.mapper3.toAddressDataAlt
import app.mapper3.toCapabilityDataList
import app.mapper3.toPermissionDataList
import app.mapper3.toPimErrorInfo
import app.mapping.toResult
import app.model.CurrentUserData
import app.model.UserCreateData
import app.model.UserUpdateData
import app.model2.Address
import app.model2.UserDetailsData
import app.support.toAddressInput
import app.user.AddressDetails
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.functions.Function
import mapping.toPetDetailsData
import mappers.CustomersErrorMapper
import mappers.StaffUsersErrorMapper
import mappers.StaffUsersMapper
import ni.f0_2
import ni.l_2
import ni.y_2
import result.Result
import ei.*
import w1.b_2

/**
 * Implements AccountRemoteApi over an ApolloClientFactory. Arguments unwrapped with !! are
 * evaluated while the operation is built, before any Rx chain exists, so a null there throws
 * NullPointerException from the method itself rather than producing a Failure.
 */
class AccountApi(val client: ApolloClientFactory) : AccountRemoteApi {

    /**
     * Sets the customer email for the given user id and yields the id from the returned user
     * summary fragment.
     */
    override fun registerDevice(id: String?, email: String?) =
        Rx3Apollo.from(
            client.getApolloClient().mutate(
                SetChewyCustomerEmailMutation(
                    id!!,
                    SetChewyCustomerEmailInput(email!!)
                )
            )
        )
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                FieldExtractor
            )
            .onErrorReturn(
                ProfileErrorMapper
            )
            .firstOrError()

    /**
     * Sends the PIN together with the password in SetPinMutation and yields the id of the setPIN
     * payload.
     */
    override fun verifyCode(id: String?, pin: String?, password: String?) =
        Rx3Apollo.from(client.getApolloClient().mutate(SetPinMutation(id!!, SetPINInput(pin!!, password!!))))
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                NameExtractor
            )
            .onErrorReturn(
                PinErrorMapper2
            )
            .firstOrError()

    /**
     * Loads one user's details. The requested id goes to the mapper, so the result carries the id
     * that was asked for rather than one read from the response.
     */
    override fun fetchContact(id: String?) =
        Rx3Apollo.from(client.getApolloClient().query(CustomerInfoQuery(id!!)))
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                ItemDetailsByIdMapper(id)
            )
            .onErrorReturn(
                PinErrorMapper
            )
            .firstOrError()

    /**
     * Looks up a customer id by email. The Int? result comes from ResponseCountMapper, which
     * handles GraphQL errors itself instead of calling toResult.
     */
    override fun fetchBalance(email: String?) =
        Rx3Apollo.from(client.getApolloClient().query(CustomerIdQuery(email!!)))
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                ResponseCountMapper
            )
            .onErrorReturn(
                CountErrorMapper
            )
            .firstOrError()

    /**
     * Pages through staff users matching the text, 20 per page, starting after the given cursor.
     * The filter always asks for vets and passes isActive through. A null text or cursor given to
     * Input.optional leaves that argument undefined.
     */
    override fun confirmEmail(text: String?, after: String?, isActive: Boolean) =
        Rx3Apollo.from(
            client.getApolloClient()
                .query(
                    StaffUsersQuery(
                        Input.optional(text),
                        Input.optional(20),
                        Input.optional(after),
                        Input.optional(
                            UserFilterBy(
                                isActive = Input.optional(isActive),
                                isVet = Input.optional(true)
                            )
                        )
                    )
                )
        )
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                StaffUsersMapper
            )
            .onErrorReturn(
                StaffUsersErrorMapper
            )
            .firstOrError()

    /**
     * Fetches the signed-in dashboard user, with no arguments, and maps it to CurrentUserData
     * including permissions and capabilities.
     */
    override fun fetchLocations() =
        Rx3Apollo.from(client.getApolloClient().query(CurrentDashboardUserQuery()))
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                ProfileMapper
            )
            .onErrorReturn(
                DetailsErrorMapper
            )
            .firstOrError()

    /**
     * Runs the customers search. The query string is required and is also handed to the mapper,
     * while isActive and after are optional paging and filter inputs.
     */
    override fun updateEmail(query: String?, after: String?, isActive: Boolean?) =
        Rx3Apollo.from(
            client.getApolloClient()
                .query(
                    CustomersQuery(
                        query!!,
                        // a missing value is sent as an undefined input
                        isActive?.let { Input.fromNullable(it) } ?: Input.absent(),
                        after?.let { Input.fromNullable(it) } ?: Input.absent()
                    )
                )
        )
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                DraftOrderQueryMapper(query)
            )
            .onErrorReturn(
                CustomersErrorMapper
            )
            .firstOrError()

    /**
     * Updates an existing address. Both address and address.id must be non-null. Unlike the other
     * fields, phone uses Input.fromNullable, so a null phone is sent as an explicit null rather
     * than left undefined. pimId is never sent.
     */
    override fun fetchRecords(address: AddressDetails?, setAsDefaultShipping: Boolean) =
        Rx3Apollo.from(
            client.getApolloClient().mutate(AddressUpdateMutation(
                address!!.id!!,
                AddressUpdateInput(
                    firstName = Input.optional(address.firstName),
                    lastName = Input.optional(address.lastName),
                    companyName = Input.optional(address.companyName),
                    streetAddress1 = Input.optional(address.streetAddress1),
                    streetAddress2 = Input.optional(address.streetAddress2),
                    city = Input.optional(address.city),
                    cityArea = Input.optional(address.cityArea),
                    postalCode = Input.optional(address.postalCode),
                    country = Input.optional(address.country),
                    countryArea = Input.optional(address.countryArea),
                    phone = Input.fromNullable(address.phone),
                    pimId = Input.absent(),
                    setAsDefaultShipping = Input.optional(setAsDefaultShipping)
                )
            ))
        )
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                AddressMapper(address)
            )
            .onErrorReturn(
                AddressErrorMapper
            )
            .firstOrError()

    /**
     * Creates a customer from UserCreateData. A billing or shipping address is converted with
     * toAddressInput only when present. Otherwise the null value makes that input undefined.
     */
    override fun fetchContactDetail(data: UserCreateData?) =
        Rx3Apollo.from(
            client.getApolloClient().mutate(
                CreateCustomerMutation(
                    UserCreateInput(
                        defaultBillingAddress = Input.optional(data!!.defaultBillingAddress?.toAddressInput()),
                        defaultShippingAddress = Input.optional(data.defaultShippingAddress?.toAddressInput()),
                        firstName = Input.optional(data.firstName),
                        lastName = Input.optional(data.lastName),
                        email = Input.optional(data.email),
                        isActive = Input.optional(data.isActive),
                        note = Input.optional(data.note),
                        sendPasswordEmail = Input.optional(data.sendPasswordEmail)
                    )
                )
            )
        )
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                ItemDetailsMapper
            )
            .onErrorReturn(
                ItemsErrorMapper
            )
            .firstOrError()

    /**
     * Updates the customer with data.id using the same fields as creation, except
     * sendPasswordEmail. The response is mapped the same way, through AccountDetailsMapper.
     */
    override fun searchContacts(data: UserUpdateData?) =
        Rx3Apollo.from(
            client.getApolloClient().mutate(
                CustomerUpdateMutation(
                    id = data!!.id,
                    customerInput = CustomerInput(
                        defaultBillingAddress = Input.optional(data.defaultBillingAddress?.toAddressInput()),
                        defaultShippingAddress = Input.optional(data.defaultShippingAddress?.toAddressInput()),
                        firstName = Input.optional(data.firstName),
                        lastName = Input.optional(data.lastName),
                        email = Input.optional(data.email),
                        isActive = Input.optional(data.isActive),
                        note = Input.optional(data.note)
                    )
                )
            )
        )
            .toFlowable(BackpressureStrategy.BUFFER)
            .map(
                AccountDetailsMapper
            )
            .onErrorReturn(
                ListErrorMapper
            )
            .firstOrError()


    /**
     * Error mappers like this one differ only in the Result type they produce. Each must match the
     * success type of its chain for onErrorReturn to compile.
     */
    private object ProfileErrorMapper :
        Function<Throwable, Result<String>> {
        override fun apply(p0: Throwable): Result<String> {
            // The throwable is kept as the failure cause, and the list passed alongside it is
            // empty.
            return Result.Failure(p0, emptyList())
        }
    }

    /**
     * Builds CurrentUserData from the me.fragments.currentUserDetails path of the response.
     */
    private object ProfileMapper :
        Function<Response<CurrentDashboardUserQuery.Data>, Result<CurrentUserData>> {
        override fun apply(p1: Response<CurrentDashboardUserQuery.Data>): Result<CurrentUserData> {
            // A null at any step of this chain yields a null value, which toResult then receives.
            val currentUserDetails = p1.data?.me?.fragments?.currentUserDetails
            val currentUserData = currentUserDetails?.let {
                // isVet == true maps a null flag to false, so null gives false and true gives
                // true. Missing permission or capability lists become empty lists, not null.
                CurrentUserData(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    isVet = it.isVet == true,
                    isStaff = it.isStaff == true,
                    permissions = it.permissions?.toPermissionDataList() ?: emptyList(),
                    needsPin = it.needsPIN,
                    capabilities = it.capabilities?.toCapabilityDataList() ?: emptyList()

                )
            }
            // Both the response, with any GraphQL errors it holds, and the extracted value go to
            // toResult, which decides between success and failure.
            return p1.toResult(currentUserData)
        }
    }

    /**
     * Extracts the user summary id from the email mutation.
     */
    private object FieldExtractor :
        Function<Response<SetChewyCustomerEmailMutation.Data>, Result<String>> {
        override fun apply(p1: Response<SetChewyCustomerEmailMutation.Data>): Result<String> {
            val userSummary = p1.data?.setChewyCustomerEmail?.fragments?.userSummary
            return p1.toResult(userSummary?.id)
        }

    }

    /**
     * Extracts the id returned by setPIN.
     */
    private object NameExtractor : Function<Response<SetPinMutation.Data>, Result<String>> {
        override fun apply(p1: Response<SetPinMutation.Data>): Result<String> {
            return p1.toResult(p1.data?.setPIN?.id)
        }
    }

    private object PinErrorMapper2 :
        Function<Throwable, Result<String>> {

        override fun apply(p1: Throwable): Result<String> {
            return Result.Failure(p1, emptyList())
        }
    }

    /**
     * Failure type for the single-user lookup in fetchContact.
     */
    private object PinErrorMapper :
        Function<Throwable, Result<UserDetailsData>> {

        override fun apply(p1: Throwable): Result<UserDetailsData> {
            return Result.Failure(p1, emptyList())
        }
    }

    /**
     * Failure type for the nullable customer id of fetchBalance.
     */
    private object CountErrorMapper :
        Function<Throwable, Result<Int?>> {

        override fun apply(p1: Throwable): Result<Int?> {
            return Result.Failure(p1, emptyList())
        }
    }

    /**
     * Converts the customer-id lookup response to Result<Int?>.
     */
    private object ResponseCountMapper :
        Function<Response<CustomerIdQuery.Data>, Result<Int?>> {
        override fun apply(p1: Response<CustomerIdQuery.Data>): Result<Int?> {
            // This mapper builds its results itself instead of going through toResult. When p1.hasErrors()
            // is true, the message of the first entry in p1.errors becomes the failure message.
            // Otherwise a missing customer id still gives Success(null), not a failure.
            if (p1.hasErrors()) {
                val errors = p1.errors
                // hasErrors returning true implies errors is non-null and has at least one entry,
                // so both !! and first() hold here. For example, errors with one entry whose
                // message is "not found" give Failure(Exception("not found")).
                val msg = errors!!.first().message
                return Result.Failure(Exception(msg), emptyList())
            }
            // A response with no errors but no chewyCustomerId still counts as Success, with a
            // null value.
            return Result.Success(p1.data?.chewyCustomerId)
        }
    }

    /**
     * Failure type for fetchLocations.
     */
    private object DetailsErrorMapper :
        Function<Throwable, Result<CurrentUserData>> {
        override fun apply(p1: Throwable): Result<CurrentUserData> {
            return Result.Failure(p1, emptyList())
        }
    }

    /**
     * Failure type for customer creation.
     */
    private object ItemsErrorMapper :
        Function<Throwable, Result<UserDetailsData>> {
        override fun apply(p1: Throwable): Result<UserDetailsData> {
            return Result.Failure(p1, emptyList())
        }
    }

    /**
     * Maps the customerCreate payload's userDetails fragment to UserDetailsData.
     */
    private object ItemDetailsMapper :
        Function<Response<CreateCustomerMutation.Data>, Result<UserDetailsData>> {
        override fun apply(p1: Response<CreateCustomerMutation.Data>): Result<UserDetailsData> {
            val userDetails = p1.data?.customerCreate?.user?.fragments?.userDetails
            val userDetailsData = userDetails?.let {
                // mapNotNull drops null entries, so addresses [a, null, b] become two addresses,
                // and a null list stays null rather than becoming empty. The shop fields come from
                // chewyAccountEmail and chewyCustomerId.
                UserDetailsData(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    shopEmail = it.chewyAccountEmail,
                    addresses = it.addresses?.mapNotNull { it?.toAddressData() },
                    defaultShipmentAddress = it.defaultShippingAddress?.toAddressDataAlt(),
                    petsDetailsData = it.pets?.mapNotNull { it?.toPetDetailsData() },
                    isActive = it.isActive,
                    pimExceptions = it.pimExceptions?.mapNotNull { it?.toPimErrorInfo() },
                    shopCustomerId = it.chewyCustomerId
                )
            }
            return p1.toResult(userDetailsData)
        }
    }

    /**
     * Failure type for customer update.
     */
    private object ListErrorMapper :
        Function<Throwable, Result<UserDetailsData>> {
        override fun apply(p1: Throwable): Result<UserDetailsData> {
            return Result.Failure(p1, emptyList())
        }
    }

    /**
     * Same field mapping as ItemDetailsMapper, but read from the customerUpdate payload.
     */
    private object AccountDetailsMapper :
        Function<Response<CustomerUpdateMutation.Data>, Result<UserDetailsData>> {
        override fun apply(p1: Response<CustomerUpdateMutation.Data>): Result<UserDetailsData> {
            val userDetails = p1.data?.customerUpdate?.user?.fragments?.userDetails
            val userDetailsData = userDetails?.let {
                UserDetailsData(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    shopEmail = it.chewyAccountEmail,
                    addresses = it.addresses?.mapNotNull { it?.toAddressData() },
                    defaultShipmentAddress = it.defaultShippingAddress?.toAddressDataAlt(),
                    petsDetailsData = it.pets?.mapNotNull { it?.toPetDetailsData() },
                    isActive = it.isActive,
                    pimExceptions = it.pimExceptions?.mapNotNull { it?.toPimErrorInfo() },
                    shopCustomerId = it.chewyCustomerId
                )
            }
            return p1.toResult(userDetailsData)
        }
    }

    /**
     * Holds the AddressDetails that was sent so its id can be reused in the result.
     */
    private class AddressMapper(val address: AddressDetails) :
        Function<Response<AddressUpdateMutation.Data>, Result<Address>> {

        override fun apply(p1: Response<AddressUpdateMutation.Data>): Result<Address> {
            // A missing addressUpdate payload yields a null value passed to toResult.
            val addressUpdate = p1.data?.addressUpdate
            val addressData = addressUpdate?.let { update ->
                // the id of the edited address is required once the update came back
                val id = address.id!!
                // The Address is built only when the returned address fragment is present. It
                // copies only the listed fields, and its id comes from the request.
                update.address?.fragments?.addressDetails?.let {
                    Address(
                        id = id,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        companyName = it.companyName,
                        streetAddress1 = it.streetAddress1,
                        streetAddress2 = it.streetAddress2,
                        city = it.city,
                        postalCode = it.postalCode,
                        countryArea = it.countryArea,
                        phoneNumber = it.phone,
                    )
                }
            }
            // If the !! on address.id throws inside this mapper, the following onErrorReturn
            // catches it and AddressErrorMapper turns it into a Failure.
            return p1.toResult(addressData)
        }
    }

    private object AddressErrorMapper :
        Function<Throwable, Result<Address>> {

        override fun apply(p1: Throwable): Result<Address> {
            return Result.Failure(p1, emptyList())
        }
    }

    /**
     * Keeps the requested id because the result's id is taken from it instead of from the
     * fragment.
     */
    private class ItemDetailsByIdMapper(val id: String) :
        Function<Response<CustomerInfoQuery.Data>, Result<UserDetailsData>> {
        override fun apply(p1: Response<CustomerInfoQuery.Data>): Result<UserDetailsData> {
            // Reads user.fragments.userDetails from the response. A null anywhere along that path
            // passes null to toResult.
            val userDetails = p1.data?.user?.fragments?.userDetails
            val userDetailsData = userDetails?.let {
                // Apart from id, the fields map the same way as in ItemDetailsMapper: null list
                // entries are dropped and absent lists stay null.
                UserDetailsData(
                    id = id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    shopEmail = it.chewyAccountEmail,
                    addresses = it.addresses?.mapNotNull { it?.toAddressData() },
                    defaultShipmentAddress = it.defaultShippingAddress?.toAddressDataAlt(),
                    petsDetailsData = it.pets?.mapNotNull { it?.toPetDetailsData() },
                    isActive = it.isActive,
                    pimExceptions = it.pimExceptions?.mapNotNull { it?.toPimErrorInfo() },
                    shopCustomerId = it.chewyCustomerId
                )
            }
            return p1.toResult(userDetailsData)
        }
    }
}
