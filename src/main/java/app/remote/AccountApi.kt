package app.remote

import accountapi.AccountRemoteApi
import app.account3.SetPinMutation
import app.address4.AddressUpdateMutation
import app.apollo.ApolloClientFactory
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
import io.reactivex.rxjava3.functions.Function
import mapping.toPetDetailsData
import mappers.CustomersErrorMapper
import mappers.StaffUsersErrorMapper
import mappers.StaffUsersMapper
import ni.f0_2
import ni.l_2
import ni.y_2
import result.Result
import w1.b_2

/**
 * Every method fetches a client from the factory on each call and pairs a mapper over the response
 * with a mapper over a Throwable. The mapper objects are stateless, so they are shared across
 * calls. The two classes that carry input are created per call.
 */
class AccountApi(val client: ApolloClientFactory) : AccountRemoteApi {

    /**
     * The email is set on the customer with the given id. The result carries the id of the
     * returned user summary.
     */
    override fun registerDevice(id: String, email: String) =
        l_2(
            f0_2(
                y_2(
                    b_2.a(
                        client.getApolloClient().a(
                            SetChewyCustomerEmailMutation(
                                id,
                                SetChewyCustomerEmailInput(email)
                            )
                        )
                    ).c(),
                    FieldExtractor
                ),
                ProfileErrorMapper
            )
        )

    /**
     * The pin and password are sent together in one SetPINInput. The result is the id of setPIN
     * from the response.
     */
    override fun verifyCode(id: String, pin: String, password: String) =
        l_2(
            f0_2(
                y_2(
                    b_2.a(client.getApolloClient().a(SetPinMutation(id, SetPINInput(pin, password)))).c(),
                    NameExtractor
                ),
                PinErrorMapper2
            )
        )

    /**
     * The id is used twice, once for the query and once for the mapper that stamps it onto the
     * result.
     */
    override fun fetchContact(id: String) =
        l_2(
            f0_2(
                y_2(
                    b_2.a(client.getApolloClient().b(CustomerInfoQuery(id))).c(),
                    ItemDetailsByIdMapper(id)
                ),
                PinErrorMapper
            )
        )

    /**
     * The email is the only input. The result is the customer id field from the response, which
     * may be null.
     */
    override fun fetchBalance(email: String) =
        l_2(
            f0_2(
                y_2(
                    b_2.a(client.getApolloClient().b(CustomerIdQuery(email))).c(),
                    ResponseCountMapper
                ),
                CountErrorMapper
            )
        )

    /**
     * Each call asks for 20 staff users after the given after value. The filter always sets isVet
     * to true, so only isActive and the text vary between calls.
     */
    override fun confirmEmail(text: String?, after: String?, isActive: Boolean) =
        l_2(
            f0_2(
                y_2(
                    b_2.a(
                        client.getApolloClient()
                            .b(
                                StaffUsersQuery(
                                    Input.c.c(text),
                                    Input.c.c(20),
                                    Input.c.c(after),
                                    Input.c.c(
                                        UserFilterBy(
                                            isActive = Input.c.c(isActive),
                                            isVet = Input.c.c(true)
                                        )
                                    )
                                )
                            )
                    ).c(),
                    StaffUsersMapper
                ),
                StaffUsersErrorMapper
            )
        )

    override fun fetchLocations() =
        l_2(
            f0_2(
                y_2(
                    b_2.a(client.getApolloClient().b(CurrentDashboardUserQuery())).c(),
                    ProfileMapper
                ),
                DetailsErrorMapper
            )
        )

    /**
     * The same query string is handed to DraftOrderQueryMapper along with the response.
     */
    override fun updateEmail(query: String, after: String?, isActive: Boolean?) =
        l_2(
            f0_2(
                y_2(
                    b_2.a(
                        client.getApolloClient()
                            .b(
                                CustomersQuery(
                                    query,
                                    // a missing value is sent as an undefined input
                                    isActive?.let { Input.fromNullable(it) } ?: Input.absent(),
                                    after?.let { Input.fromNullable(it) } ?: Input.absent()
                                )
                            )
                    ).c(),
                    DraftOrderQueryMapper(query)
                ),
                CustomersErrorMapper
            )
        )

    /**
     * address.id is forced non-null with !!, so an address without an id throws before any request
     * is built. physicalStoreId and pimId are never taken from the address. phone is wrapped
     * through i_2.c.b, not i_2.c.c like the other fields.
     */
    override fun fetchRecords(address: AddressDetails, setAsDefaultShipping: Boolean) =
        l_2(
            f0_2(
                y_2(
                    b_2.a(
                        client.getApolloClient().a(AddressUpdateMutation(
                            address.id!!,
                            AddressUpdateInput(
                                firstName = Input.c.c(address.firstName),
                                lastName = Input.c.c(address.lastName),
                                companyName = Input.c.c(address.companyName),
                                streetAddress1 = Input.c.c(address.streetAddress1),
                                streetAddress2 = Input.c.c(address.streetAddress2),
                                city = Input.c.c(address.city),
                                cityArea = Input.c.c(address.cityArea),
                                postalCode = Input.c.c(address.postalCode),
                                country = Input.c.c(address.country),
                                countryArea = Input.c.c(address.countryArea),
                                phone = Input.c.b(address.phone),
                                physicalStoreId = Input.c.a(),
                                pimId = Input.c.a(),
                                setAsDefaultShippingAddress = Input.c.c(setAsDefaultShipping)
                            )
                        ))
                    ).c(),
                    AddressMapper(address)
                ),
                AddressErrorMapper
            )
        )

    /**
     * channel is never filled from data. Only the listed fields of UserCreateData are sent, and a
     * null default address is sent as the null that toAddressInput's safe call yields.
     */
    override fun fetchContactDetail(data: UserCreateData) =
        l_2(
            f0_2(
                y_2(
                    b_2.a(
                        client.getApolloClient().a(
                            CreateCustomerMutation(
                                UserCreateInput(
                                    defaultBillingAddress = Input.c.c(data.defaultBillingAddress?.toAddressInput()),
                                    defaultShippingAddress = Input.c.c(data.defaultShippingAddress?.toAddressInput()),
                                    firstName = Input.c.c(data.firstName),
                                    lastName = Input.c.c(data.lastName),
                                    email = Input.c.c(data.email),
                                    isActive = Input.c.c(data.isActive),
                                    note = Input.c.c(data.note),
                                    channel = Input.c.a(),
                                    sendPasswordEmail = Input.c.c(data.sendPasswordEmail)
                                )
                            )
                        )
                    ).c(),
                    ItemDetailsMapper
                ),
                ItemsErrorMapper
            )
        )

    /**
     * The id travels beside the input, not inside it. Unlike creation, channel and
     * sendPasswordEmail are not part of CustomerInput.
     */
    override fun searchContacts(data: UserUpdateData) =
        l_2(
            f0_2(
                y_2(
                    b_2.a(
                        client.getApolloClient().a(
                            CustomerUpdateMutation(
                                id = data.id,
                                input = CustomerInput(
                                    defaultBillingAddress = Input.c.c(data.defaultBillingAddress?.toAddressInput()),
                                    defaultShippingAddress = Input.c.c(data.defaultShippingAddress?.toAddressInput()),
                                    firstName = Input.c.c(data.firstName),
                                    lastName = Input.c.c(data.lastName),
                                    email = Input.c.c(data.email),
                                    isActive = Input.c.c(data.isActive),
                                    note = Input.c.c(data.note)
                                )
                            )
                        )
                    ).c(),
                    AccountDetailsMapper
                ),
                ListErrorMapper
            )
        )


    /**
     * Each failure mapper wraps the Throwable it receives, with an empty list, in a failure typed
     * to its own method's result. The objects differ only in that type.
     */
    private object ProfileErrorMapper :
        Function<Throwable, Result<String?>> {
        override fun apply(p0: Throwable): Result<String?> {
            return Result.Failure(p0, emptyList())
        }
    }

    private object ProfileMapper :
        Function<Response<CurrentDashboardUserQuery.Data>, Result<CurrentUserData>> {
        override fun apply(p1: Response<CurrentDashboardUserQuery.Data>): Result<CurrentUserData> {
            // A missing isVet or isStaff counts as false, and missing permissions or capabilities
            // become empty lists. needsPIN is passed through unchanged.
            val currentUserDetails = p1.b?.me?.fragments?.currentUserDetails
            val currentUserData = currentUserDetails?.let {
                CurrentUserData(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    isVet = it.isVet == true,
                    isStaff = it.isStaff == true,
                    permissions = it.permissions?.toPermissionDataList() ?: emptyList(),
                    needsPIN = it.needsPIN,
                    capabilities = it.capabilities?.toCapabilityDataList() ?: emptyList()

                )
            }
            return p1.toResult(currentUserData)
        }
    }

    private object FieldExtractor :
        Function<Response<SetChewyCustomerEmailMutation.Data>, Result<String?>> {
        override fun apply(p1: Response<SetChewyCustomerEmailMutation.Data>): Result<String?> {
            // A missing userSummary at any step gives null to toResult.
            val userSummary = p1.b?.setChewyCustomerEmail?.fragments?.userSummary
            return p1.toResult(userSummary?.id)
        }

    }

    private object NameExtractor : Function<Response<SetPinMutation.Data>, Result<String?>> {
        override fun apply(p1: Response<SetPinMutation.Data>): Result<String?> {
            // The id is read from setPIN directly, without a fragment.
            return p1.toResult(p1.b?.setPIN?.id)
        }
    }

    private object PinErrorMapper2 :
        Function<Throwable, Result<String?>> {

        override fun apply(p1: Throwable): Result<String?> {
            return Result.Failure(p1, emptyList())
        }
    }

    private object PinErrorMapper :
        Function<Throwable, Result<UserDetailsData>> {

        override fun apply(p1: Throwable): Result<UserDetailsData> {
            return Result.Failure(p1, emptyList())
        }
    }

    private object CountErrorMapper :
        Function<Throwable, Result<Int?>> {

        override fun apply(p1: Throwable): Result<Int?> {
            return Result.Failure(Exception(), emptyList())
        }
    }

    private object ResponseCountMapper :
        Function<Response<CustomerIdQuery.Data>, Result<Int?>> {
        override fun apply(p1: Response<CustomerIdQuery.Data>): Result<Int?> {
            // This mapper builds its results itself instead of going through toResult. When p1.b()
            // is true, the message of the first entry in p1.c becomes the failure message.
            // Otherwise a missing customer id still gives Success(null), not a failure.
            if (p1.b()) {
                val errors = p1.c
                val msg = errors!!.first().a_5
                return Result.Failure(Exception(msg), emptyList())
            }
            return Result.Success(p1.b?.chewyCustomerId)
        }
    }

    private object DetailsErrorMapper :
        Function<Throwable, Result<CurrentUserData>> {
        override fun apply(p1: Throwable): Result<CurrentUserData> {
            return Result.Failure(p1, emptyList())
        }
    }

    private object ItemsErrorMapper :
        Function<Throwable, Result<UserDetailsData>> {
        override fun apply(p1: Throwable): Result<UserDetailsData> {
            return Result.Failure(p1, emptyList())
        }
    }

    /**
     * The same field mapping appears in AccountDetailsMapper and ItemDetailsByIdMapper, so a new
     * UserDetailsData field must be added in all three. A null addresses, pets or pimExceptions
     * list stays null rather than becoming empty, and mapNotNull only drops null entries inside a
     * list.
     */
    private object ItemDetailsMapper :
        Function<Response<CreateCustomerMutation.Data>, Result<UserDetailsData>> {
        override fun apply(p1: Response<CreateCustomerMutation.Data>): Result<UserDetailsData> {
            // The user is read from customerCreate's fragments, and null at any step gives null to
            // toResult.
            val userDetails = p1.b?.customerCreate?.user?.fragments?.userDetails
            val userDetailsData = userDetails?.let {
                UserDetailsData(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    chewyAccountEmail = it.chewyAccountEmail,
                    addresses = it.addresses?.mapNotNull { it?.toAddressData() },
                    defaultShippingAddress = it.defaultShippingAddress?.toAddressDataAlt(),
                    pets = it.pets?.mapNotNull { it?.toPetDetailsData() },
                    isActive = it.isActive,
                    pimExceptions = it.pimExceptions?.mapNotNull { it?.toPimErrorInfo() },
                    chewyCustomerId = it.chewyCustomerId
                )
            }
            return p1.toResult(userDetailsData)
        }
    }

    private object ListErrorMapper :
        Function<Throwable, Result<UserDetailsData>> {
        override fun apply(p1: Throwable): Result<UserDetailsData> {
            return Result.Failure(p1, emptyList())
        }
    }

    /**
     * Same mapping as ItemDetailsMapper, read from customerUpdate instead of customerCreate.
     */
    private object AccountDetailsMapper :
        Function<Response<CustomerUpdateMutation.Data>, Result<UserDetailsData>> {
        override fun apply(p1: Response<CustomerUpdateMutation.Data>): Result<UserDetailsData> {
            val userDetails = p1.b?.customerUpdate?.user?.fragments?.userDetails
            val userDetailsData = userDetails?.let {
                UserDetailsData(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    chewyAccountEmail = it.chewyAccountEmail,
                    addresses = it.addresses?.mapNotNull { it?.toAddressData() },
                    defaultShippingAddress = it.defaultShippingAddress?.toAddressDataAlt(),
                    pets = it.pets?.mapNotNull { it?.toPetDetailsData() },
                    isActive = it.isActive,
                    pimExceptions = it.pimExceptions?.mapNotNull { it?.toPimErrorInfo() },
                    chewyCustomerId = it.chewyCustomerId
                )
            }
            return p1.toResult(userDetailsData)
        }
    }

    /**
     * The id comes from the address that was sent, not from the response. cityArea and country are
     * not copied into Address, so those fields never reach the caller from this update.
     */
    private class AddressMapper(val address: AddressDetails) :
        Function<Response<AddressUpdateMutation.Data>, Result<Address>> {

        override fun apply(p1: Response<AddressUpdateMutation.Data>): Result<Address> {
            val addressUpdate = p1.b?.addressUpdate
            val addressData = addressUpdate?.let { update ->
                // the id of the edited address is required once the update came back
                val id = address.id!!
                // If addressUpdate is present but carries no address fragment, addressData is
                // null, just as when addressUpdate itself is missing.
                update.addressFields?.fragments?.addressDetails?.let {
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
                        phone = it.phone,
                    )
                }
            }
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
     * The id given to the query is copied into the result, and the id in the returned fragment is
     * ignored. The caller's id therefore always comes back, even if the response names another.
     */
    private class ItemDetailsByIdMapper(val id: String) :
        Function<Response<CustomerInfoQuery.Data>, Result<UserDetailsData>> {
        override fun apply(p1: Response<CustomerInfoQuery.Data>): Result<UserDetailsData> {
            // Unlike the create and update mappers, the user sits directly under the response
            // data.
            val userDetails = p1.b?.user?.fragments?.userDetails
            val userDetailsData = userDetails?.let {
                UserDetailsData(
                    id = id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    chewyAccountEmail = it.chewyAccountEmail,
                    addresses = it.addresses?.mapNotNull { it?.toAddressData() },
                    defaultShippingAddress = it.defaultShippingAddress?.toAddressDataAlt(),
                    pets = it.pets?.mapNotNull { it?.toPetDetailsData() },
                    isActive = it.isActive,
                    pimExceptions = it.pimExceptions?.mapNotNull { it?.toPimErrorInfo() },
                    chewyCustomerId = it.chewyCustomerId
                )
            }
            return p1.toResult(userDetailsData)
        }
    }
}
