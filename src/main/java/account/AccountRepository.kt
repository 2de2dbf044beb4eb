package account

import action.FetchUserAction
import action.FetchUsersAction
import action.FetchVetsAction
import action.SetCustomerEmailAction
import action.SetPinAction
import action.UserCreateAction
import action.UserUpdateAction
import address.UpdateAddressAction
import app.state.FormValidationError
import app.state.UserEvent
import app.state.ViewState
import auth4.SessionManager
import ei.i_2
import ek.a_2
import hi.f_2
import ni.m0_2
import ni.z_2
import repository.UserRepository
import result.Result
import user.CurrentUser

/**
 * Every user lookup here first checks sessionManager.isSignedIn(), and userRepository is not
 * called when signed out. getCurrentUser is the one exception.
 */
class AccountRepository(
    val userRepository: UserRepository,
    val sessionManager: SessionManager
) {

    /**
     * Hands the signed-in flag and the SetPinAction to SignedInLoadMapper.
     */
    class ChangePasswordTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        i_2<SetPinAction, ViewState> {

        override fun a(upstream: ei.e<SetPinAction>): a_2<ViewState> {
            return upstream.K(ChangePasswordInner<SetPinAction, a_2<ViewState>>())
        }

        inner class ChangePasswordInner<T, R> : f_2<T, R> {

            override fun c(action: T): R {
                return m0_2(parent.sessionManager.isSignedIn())
                    .K(SignedInLoadMapper<Boolean, ei.e<ViewState>>(this, action as SetPinAction)) as R
            }
        }
    }

    /**
     * Routes a UserUpdateAction through ActionMapper2 together with the signed-in flag.
     */
    class DeleteAddressTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        i_2<UserUpdateAction, UserEvent> {

        override fun a(upstream: ei.e<UserUpdateAction>): a_2<UserEvent> {
            return upstream.K(DeleteAddressInner<UserUpdateAction, a_2<UserEvent>>())
        }

        inner class DeleteAddressInner<T, R> : f_2<T, R> {

            override fun c(action: T): R {
                return m0_2(parent.sessionManager.isSignedIn())
                    .K(ActionMapper2<Boolean, ei.e<UserEvent>>(this, action as UserUpdateAction)) as R
            }
        }
    }

    /**
     * Passes every FetchUsersAction field to search, which applies the signed-in check.
     */
    class UpdateAccountTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        i_2<FetchUsersAction, UserEvent> {

        override fun a(upstream: ei.e<FetchUsersAction>): a_2<UserEvent> {
            return upstream.K(UpdateAccountInner<FetchUsersAction, a_2<UserEvent>>())
        }

        inner class UpdateAccountInner<T, R> : f_2<T, R> {

            override fun c(action: T): R {
                val casted = action as FetchUsersAction
                // The argument order must match search's signature; several arguments are
                // Booleans, so a swap would still compile.
                return parent.search(
                    casted.query,
                    casted.isActive,
                    casted.refresh,
                    casted.fetchMore,
                    casted.cacheData,
                    casted.cursor
                ) as R
            }
        }
    }

    /**
     * Hands the signed-in flag and the UpdateAddressAction to LoadMapper.
     */
    class UpdateAddressTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        i_2<UpdateAddressAction, UserEvent> {

        override fun a(upstream: ei.e<UpdateAddressAction>): a_2<UserEvent> {
            return upstream.K(UpdateAddressInner<UpdateAddressAction, a_2<UserEvent>>())
        }

        inner class UpdateAddressInner<T, R> : f_2<T, R> {

            override fun c(action: T): R {
                return m0_2(parent.sessionManager.isSignedIn())
                    .K(LoadMapper<Boolean, ei.e<UserEvent>>(this, action as UpdateAddressAction)) as R
            }
        }
    }

    /**
     * Uses only query, cursor and isActive from FetchVetsAction; login applies the signed-in
     * check.
     */
    class CreateAddressTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        i_2<FetchVetsAction, UserEvent> {

        override fun a(upstream: ei.e<FetchVetsAction>): a_2<UserEvent> {
            return upstream.K(CreateAddressInner<FetchVetsAction, a_2<UserEvent>>())
        }

        inner class CreateAddressInner<T, R> : f_2<T, R> {

            override fun c(action: T): R {
                return parent.login(
                    (action as FetchVetsAction).query, action.cursor, action.isActive
                ) as R
            }
        }
    }

    /**
     * There is no signed-in check here; the call goes straight to userRepository.
     */
    fun getCurrentUser(): ei.e<CurrentUser> = userRepository.b()

    /**
     * This is an inner class, unlike its siblings, so it reaches checkEmail on the enclosing
     * repository without a parent field.
     */
    inner class SearchByEmailTransformer<Upstream, Downstream> : i_2<String, UserEvent> {

        override fun a(upstream: ei.e<String>): a_2<UserEvent> {
            return upstream.K(SearchByEmailInner<String, a_2<UserEvent>>())
        }

        inner class SearchByEmailInner<T, R> : f_2<T, R> {

            override fun c(email: T): R {
                return checkEmail(email as String) as R
            }
        }
    }

    /**
     * parent is public because AddressSaveMapper and ActionMapper reach the repository through it.
     */
    class SaveAddressTransformer<Upstream, Downstream>(val parent: AccountRepository) :
        i_2<UserCreateAction, UserEvent> {

        override fun a(upstream: ei.e<UserCreateAction>): a_2<UserEvent> {
            return upstream.K(SaveAddressInner<UserCreateAction, a_2<UserEvent>>(this))
        }

        /**
         * This is a nested class with an explicit parent, so AddressSaveMapper can walk back up to
         * the transformer.
         */
        class SaveAddressInner<T, R>(val parent: SaveAddressTransformer<*, *>) : f_2<T, R> {
            override fun c(action: T): R {
                return m0_2(parent.parent.sessionManager.isSignedIn())
                    .K(AddressSaveMapper<Boolean, ei.e<UserEvent>>(this, action as UserCreateAction)) as R
            }
        }
    }

    /**
     * Delegates to fetchById, which checks the session.
     */
    class FetchAccountTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        i_2<FetchUserAction, UserEvent> {

        override fun a(upstream: ei.e<FetchUserAction>): a_2<UserEvent> {
            return upstream.K(FetchAccountInner<FetchUserAction, a_2<UserEvent>>())
        }

        inner class FetchAccountInner<T, R> : f_2<T, R> {

            override fun c(action: T): R {
                return parent.fetchById((action as FetchUserAction).id) as R
            }
        }
    }

    /**
     * Hands the signed-in flag and the SetCustomerEmailAction to SignedInMapper.
     */
    class FetchAddressListTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        i_2<SetCustomerEmailAction, UserEvent> {

        override fun a(upstream: ei.e<SetCustomerEmailAction>): a_2<UserEvent> {
            return upstream.K(FetchAddressListInner<SetCustomerEmailAction, a_2<UserEvent>>())
        }

        inner class FetchAddressListInner<T, R> : f_2<T, R> {

            override fun c(action: T): R {
                return m0_2(parent.sessionManager.isSignedIn())
                    .K(SignedInMapper<Boolean, ei.e<UserEvent>>(this, action as SetCustomerEmailAction)) as R
            }
        }
    }

    /**
     * Each transformer is built once per repository and keeps that repository as its parent.
     */
    val createAddress = CreateAddressTransformer<Any, Any>(this)

    val fetchAccount = FetchAccountTransformer<Any, Any>(this)

    val saveAddress = SaveAddressTransformer<Any, Any>(this)

    val deleteAddress = DeleteAddressTransformer<Any, Any>(this)

    val updateAccount = UpdateAccountTransformer<Any, Any>(this)

    val changePassword = ChangePasswordTransformer<Any, Any>(this)

    val updateAddress = UpdateAddressTransformer<Any, Any>(this)

    val fetchAddressList = FetchAddressListTransformer<Any, Any>(this)

    val searchByEmail = SearchByEmailTransformer<Any, Any>()

    fun checkEmail(email: String): ei.e<UserEvent> {
        return m0_2(sessionManager.isSignedIn()).K(object : f_2<Boolean, ei.e<UserEvent>> {

            override fun c(isSignedIn: Boolean): ei.e<UserEvent> {
                return if (isSignedIn) {
                    // Pairs the lookup with UserEvent.Refreshing, whereas fetchById and login use
                    // UserEvent.Loading.
                    qi.f_2(userRepository.f(email), IntResultMapper).h()
                        .F(UserEvent.Refreshing)
                } else {
                    // When signed out, the email lookup is skipped.
                    z_2.h as ei.e<UserEvent>
                }
            }
        })
    }

    fun fetchById(id: String): ei.e<UserEvent> {
        return m0_2(sessionManager.isSignedIn()).K(object : f_2<Boolean, ei.e<UserEvent>> {

            override fun c(isSignedIn: Boolean): ei.e<UserEvent> {
                return if (isSignedIn) {
                    // SessionResultMapper turns the result into FetchUserSuccess or Error.
                    qi.f_2(userRepository.e(id), SessionResultMapper).h()
                        .F(UserEvent.Loading)
                } else {
                    z_2.h as ei.e<UserEvent>
                }
            }
        })
    }

    fun login(
        query: String?,
        cursor: String?,
        isActive: Boolean
    ): ei.e<UserEvent> {
        return m0_2(sessionManager.isSignedIn()).K(object : f_2<Boolean, ei.e<UserEvent>> {

            override fun c(isSignedIn: Boolean): ei.e<UserEvent> {
                return if (isSignedIn) {
                    // query and cursor may be null; loginDefault passes null for both.
                    qi.f_2(userRepository.l(query, cursor, isActive), ProfileResultMapper).h()
                        .F(UserEvent.Loading)
                } else {
                    z_2.h as ei.e<UserEvent>
                }
            }
        })
    }

    fun search(
        query: String,
        isActive: Boolean?,
        refresh: Boolean,
        fetchMore: Boolean,
        cacheData: Boolean,
        cursor: String?
    ): ei.e<UserEvent> = m0_2(sessionManager.isSignedIn()).K(object : f_2<Boolean, ei.e<UserEvent>> {

        override fun c(isSignedIn: Boolean): ei.e<UserEvent> {
            return if (isSignedIn) {
                // Returned without a result mapper, unlike the other lookups.
                userRepository.i(query, isActive, refresh, fetchMore, cacheData, cursor)
            } else {
                z_2.h as ei.e<UserEvent>
            }
        }
    })

    companion object {

        // Maps server-side field errors to the matching form validation errors.
        fun buildChanges(parent: AccountRepository, errors: List<Result.Error>): List<FormValidationError> {
            val changes = ArrayList<FormValidationError>()
            // No errors gives an empty list, which ActionMapper turns into a generic error event.
            if (errors.isEmpty()) return changes
            // Matching ignores case and keeps the input order. Each error adds at most one entry,
            // and fields with no branch are dropped. For example, "DefaultShippingAddress:City"
            // yields ShippingCityError.
            for (error in errors) {
                when {
                    error.field.equals("firstName", ignoreCase = true) -> changes.add(
                        FormValidationError.FirstNameError(
                            error.message
                        )
                    )
                    error.field.equals("lastName", ignoreCase = true) -> changes.add(
                        FormValidationError.LastNameError(
                            error.message
                        )
                    )
                    error.field.equals("email", ignoreCase = true) -> changes.add(
                        FormValidationError.EmailError(
                            error.message
                        )
                    )
                    // Shipping fields need the "defaultShippingAddress:" prefix, so a bare "phone"
                    // matches nothing.
                    error.field.equals("defaultShippingAddress:phone", ignoreCase = true) -> changes.add(
                        FormValidationError.PhoneError(
                            error.message
                        )
                    )
                    error.field.equals("defaultShippingAddress:firstName", ignoreCase = true) -> changes.add(
                        FormValidationError.ShippingFirstNameError(
                            error.message
                        )
                    )
                    error.field.equals("defaultShippingAddress:lastName", ignoreCase = true) -> changes.add(
                        FormValidationError.ShippingLastNameError(
                            error.message
                        )
                    )
                    error.field.equals("defaultShippingAddress:streetAddress1", ignoreCase = true) -> changes.add(
                        FormValidationError.ShippingStreetAddressError(
                            error.message
                        )
                    )
                    error.field.equals("defaultShippingAddress:streetAddress2", ignoreCase = true) -> changes.add(
                        FormValidationError.ShippingStreetAddressTwoError(
                            error.message
                        )
                    )
                    error.field.equals("defaultShippingAddress:city", ignoreCase = true) -> changes.add(
                        FormValidationError.ShippingCityError(
                            error.message
                        )
                    )
                    error.field.equals("defaultShippingAddress:countryArea", ignoreCase = true) -> changes.add(
                        FormValidationError.ShippingCountryAreaError(
                            error.message
                        )
                    )
                    error.field.equals("defaultShippingAddress:postalCode", ignoreCase = true) -> changes.add(
                        FormValidationError.ShippingPostalCodeError(
                            error.message
                        )
                    )
                }
            }
            return changes
        }

        fun loginDefault(parent: AccountRepository): ei.e<UserEvent> {
            // Calls login with a null query, a null cursor and isActive set to true.
            return parent.login(
                null, null,
                true
            )
        }
    }
}
