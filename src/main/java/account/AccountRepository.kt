/*
 * Turns streams of UI actions into streams of UserEvent or ViewState results for account, user and
 * staff screens. Each nested transformer applies switchMap to its upstream, so a newer action
 * cancels the work started for the previous one. Each transformer either reads one value from
 * sessionManager.isSignedIn() and hands it with the action to a mapper class, or calls checkEmail,
 * fetchById, login or search, which branch on the signed-in flag themselves. When not signed in,
 * those methods return Flowable.never, which emits nothing and never completes. buildChanges turns
 * server field errors into form validation errors for the create-user flow.
 */
package account

import action.FetchUserAction
import action.FetchUsersAction
import action.FetchVetsAction
import action.SetChewyCustomerEmailAction
import action.SetPinAction
import action.UserCreateAction
import action.UserUpdateAction
import address.UpdateAddressAction
import app.state.FormValidationError
import app.state.UserEvent
import app.state.ViewState
import auth4.SessionManager
import app.user.repository.UserRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import result.Result
import user.CurrentUser
import ei.*

class AccountRepository(
    val userRepository: UserRepository,
    val sessionManager: SessionManager
) {

    // Composes SetPinAction streams into ViewState: for each action it reads one signed-in flag
    // and passes it, with the action, to SignedInLoadMapper. Because of switchMap, if a second
    // SetPinAction arrives before the first one's states finish, the first inner stream is
    // cancelled and only the second's states reach downstream.
    class ChangePasswordTransformer<Upstream, Downstream>(val parent: AccountRepository) :
        FlowableTransformer<SetPinAction, ViewState> {

        override fun apply(upstream: Flowable<SetPinAction>): Publisher<ViewState> {
            return upstream.switchMap(ChangePasswordInner<SetPinAction, Publisher<ViewState>>())
        }

        inner class ChangePasswordInner<T, R> : Function<T, R> {

            val outer get() = this@ChangePasswordTransformer

            override fun apply(action: T): R {
                // take(1) keeps only the first signed-in value, so signing in or out later does
                // not rerun the mapper for this action.
                return parent.sessionManager.isSignedIn().take(1)
                    .switchMap(SignedInLoadMapper<Boolean, Flowable<ViewState>>(this, action as SetPinAction)) as R
            }
        }
    }

    // For each UserUpdateAction it reads the signed-in flag once and passes it with the action to
    // ActionMapper2, producing UserEvents.
    class DeleteAddressTransformer<Upstream, Downstream>(val parent: AccountRepository) :
        FlowableTransformer<UserUpdateAction, UserEvent> {

        override fun apply(upstream: Flowable<UserUpdateAction>): Publisher<UserEvent> {
            return upstream.switchMap(DeleteAddressInner<UserUpdateAction, Publisher<UserEvent>>())
        }

        inner class DeleteAddressInner<T, R> : Function<T, R> {

            val outer get() = this@DeleteAddressTransformer

            override fun apply(action: T): R {
                return parent.sessionManager.isSignedIn().take(1)
                    .switchMap(ActionMapper2(this, action as UserUpdateAction)) as R
            }
        }
    }

    // Runs a user search for each FetchUsersAction by copying its six fields into search in the
    // same order; search does its own signed-in check.
    class UpdateAccountTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        FlowableTransformer<FetchUsersAction, UserEvent> {

        override fun apply(upstream: Flowable<FetchUsersAction>): Publisher<UserEvent> {
            return upstream.switchMap(UpdateAccountInner<FetchUsersAction, Publisher<UserEvent>>())
        }

        inner class UpdateAccountInner<T, R> : Function<T, R> {

            override fun apply(action: T): R {
                // An item that is not a FetchUsersAction makes this cast throw ClassCastException,
                // which switchMap delivers as an error that ends the downstream.
                val casted = action as FetchUsersAction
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

    // Each UpdateAddressAction gets one signed-in flag, which LoadMapper receives together with
    // the action.
    class UpdateAddressTransformer<Upstream, Downstream>(val parent: AccountRepository) :
        FlowableTransformer<UpdateAddressAction, UserEvent> {

        override fun apply(upstream: Flowable<UpdateAddressAction>): Publisher<UserEvent> {
            return upstream.switchMap(UpdateAddressInner<UpdateAddressAction, Publisher<UserEvent>>())
        }

        inner class UpdateAddressInner<T, R> : Function<T, R> {

            val outer get() = this@UpdateAddressTransformer

            override fun apply(action: T): R {
                return parent.sessionManager.isSignedIn().take(1)
                    .switchMap(LoadMapper<Boolean, Flowable<UserEvent>>(this, action as UpdateAddressAction)) as R
            }
        }
    }

    // Sends each FetchVetsAction's query, cursor and isActive to login, so when signed in the
    // result stream starts with UserEvent.Loading and then carries the staff list event.
    class CreateAddressTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        FlowableTransformer<FetchVetsAction, UserEvent> {

        override fun apply(upstream: Flowable<FetchVetsAction>): Publisher<UserEvent> {
            return upstream.switchMap(CreateAddressInner<FetchVetsAction, Publisher<UserEvent>>())
        }

        inner class CreateAddressInner<T, R> : Function<T, R> {

            override fun apply(action: T): R {
                return parent.login(
                    (action as FetchVetsAction).query, action.cursor, action.isActive
                ) as R
            }
        }
    }

    // Passes userRepository.observeCurrentUser() to ei.e.v on each call, with no session check
    // here.
    fun getCurrentUser(): ei.e<CurrentUser> = ei.e.v(userRepository.observeCurrentUser())

    // Declared inner, unlike the other transformers, so it reaches checkEmail through the
    // enclosing repository instance rather than a parent field. Each email string in upstream
    // starts a new count lookup and cancels the previous one, so only the latest email's events
    // reach downstream.
    inner class SearchByEmailTransformer<Upstream, Downstream> : FlowableTransformer<String, UserEvent> {

        override fun apply(upstream: Flowable<String>): Publisher<UserEvent> {
            return upstream.switchMap(SearchByEmailInner<String, Publisher<UserEvent>>())
        }

        inner class SearchByEmailInner<T, R> : Function<T, R> {

            override fun apply(email: T): R {
                return checkEmail(email as String) as R
            }
        }
    }

    // The inner function here is a nested class that receives the transformer explicitly;
    // AddressSaveMapper and ActionMapper walk this parent chain to reach userRepository and
    // buildChanges.
    class SaveAddressTransformer<Upstream, Downstream>(val parent: AccountRepository) :
        FlowableTransformer<UserCreateAction, UserEvent> {

        override fun apply(upstream: Flowable<UserCreateAction>): Publisher<UserEvent> {
            return upstream.switchMap(SaveAddressInner<UserCreateAction, Publisher<UserEvent>>(this))
        }

        class SaveAddressInner<T, R>(val parent: SaveAddressTransformer<*, *>) : Function<T, R> {
            override fun apply(action: T): R {
                return parent.parent.sessionManager.isSignedIn().take(1)
                    .switchMap(AddressSaveMapper<Boolean, Flowable<UserEvent>>(this, action as UserCreateAction)) as R
            }
        }
    }

    // Accepts Any upstream, but every item must be a FetchUserAction; its id goes to fetchById.
    class FetchAccountTransformer<Upstream, Downstream>(private val parent: AccountRepository) :
        FlowableTransformer<Any, UserEvent> {

        override fun apply(upstream: Flowable<Any>): Publisher<UserEvent> {
            return upstream.switchMap(FetchAccountInner<Any, Publisher<UserEvent>>())
        }

        inner class FetchAccountInner<T, R> : Function<T, R> {

            override fun apply(action: T): R {
                return parent.fetchById((action as FetchUserAction).id) as R
            }
        }
    }

    /**
     * Hands the signed-in flag and the SetChewyCustomerEmailAction to SignedInMapper.
     */
    class FetchAddressListTransformer<Upstream, Downstream>(val parent: AccountRepository) :
        FlowableTransformer<SetChewyCustomerEmailAction, UserEvent> {

        override fun apply(upstream: Flowable<SetChewyCustomerEmailAction>): Publisher<UserEvent> {
            return upstream.switchMap(FetchAddressListInner<SetChewyCustomerEmailAction, Publisher<UserEvent>>())
        }

        inner class FetchAddressListInner<T, R> : Function<T, R> {

            val outer get() = this@FetchAddressListTransformer

            override fun apply(action: T): R {
                return parent.sessionManager.isSignedIn().take(1)
                    .switchMap(SignedInMapper<Boolean, Flowable<UserEvent>>(this, action as SetChewyCustomerEmailAction)) as R
            }
        }
    }

    // One transformer of each kind is built with this repository and shared by every caller that
    // composes it; fetchVetsTransformer composes createAddress.
    val createAddress = CreateAddressTransformer<Any, Any>(this)

    val fetchAccount = FetchAccountTransformer<Any, Any>(this)

    val saveAddress = SaveAddressTransformer<Any, Any>(this)

    val deleteAddress = DeleteAddressTransformer<Any, Any>(this)

    val updateAccount = UpdateAccountTransformer<Any, Any>(this)

    val changePassword = ChangePasswordTransformer<Any, Any>(this)

    val updateAddress = UpdateAddressTransformer<Any, Any>(this)

    val fetchAddressList = FetchAddressListTransformer<Any, Any>(this)

    val searchByEmail = SearchByEmailTransformer<Any, Any>()

    // Counts users with this email and reports the count through IntResultMapper as a customer-id
    // event preceded by UserEvent.Refreshing; for example, a signed-in session and a successful
    // count of 1 give Refreshing, then GetCustomerIdSuccess(1).
    fun checkEmail(email: String): ei.e<UserEvent> {
        return ei.e.v(sessionManager.isSignedIn().take(1).switchMap(object : Function<Boolean, Flowable<UserEvent>> {

            override fun apply(isSignedIn: Boolean): Flowable<UserEvent> {
                return if (isSignedIn) {
                    userRepository.countByEmail(email).map(IntResultMapper).toFlowable()
                        .startWithItem(UserEvent.Refreshing)
                } else {
                    // Downstream sees no events at all until switchMap cancels this stream for a
                    // newer item or the subscription is disposed.
                    Flowable.never<UserEvent>()
                }
            }
        }))
    }

    // Starts with UserEvent.Loading, then maps getUser(id) through SessionResultMapper into
    // FetchUserSuccess or Error.
    fun fetchById(id: String): ei.e<UserEvent> {
        return ei.e.v(sessionManager.isSignedIn().take(1).switchMap(object : Function<Boolean, Flowable<UserEvent>> {

            override fun apply(isSignedIn: Boolean): Flowable<UserEvent> {
                return if (isSignedIn) {
                    userRepository.getUser(id).map(SessionResultMapper).toFlowable()
                        .startWithItem(UserEvent.Loading)
                } else {
                    Flowable.never<UserEvent>()
                }
            }
        }))
    }

    // Unlike the other lookups, this returns the Flowable directly without ei.e.v; a null query
    // and cursor go to getStaffList unchanged.
    fun login(
        query: String?,
        cursor: String?,
        isActive: Boolean
    ): Flowable<UserEvent> {
        return sessionManager.isSignedIn().take(1).switchMap(object : Function<Boolean, Flowable<UserEvent>> {

            override fun apply(isSignedIn: Boolean): Flowable<UserEvent> {
                return if (isSignedIn) {
                    userRepository.getStaffList(query, cursor, isActive).map(ProfileResultMapper).toFlowable()
                        .startWithItem(UserEvent.Loading)
                } else {
                    Flowable.never<UserEvent>()
                }
            }
        })
    }

    // Adds no mapper and no leading event: searchUsers already yields UserEvent values, which are
    // forwarded as they arrive.
    fun search(
        query: String,
        isActive: Boolean?,
        refresh: Boolean,
        fetchMore: Boolean,
        cacheData: Boolean,
        cursor: String?
    ): ei.e<UserEvent> = ei.e.v(sessionManager.isSignedIn().take(1).switchMap(object : Function<Boolean, Flowable<UserEvent>> {

        override fun apply(isSignedIn: Boolean): Flowable<UserEvent> {
            return if (isSignedIn) {
                userRepository.searchUsers(query, isActive, refresh, fetchMore, cacheData, cursor)
            } else {
                Flowable.never<UserEvent>()
            }
        }
    }))

    companion object {

        // Maps server-side field errors to the matching form validation errors.
        fun buildChanges(parent: AccountRepository, errors: List<Result.Error>): List<FormValidationError> {
            val changes = ArrayList<FormValidationError>()
            if (errors.isEmpty()) return changes
            // Each field is matched ignoring case, so "EMAIL" and "email" both give EmailError;
            // shipping fields need the full "defaultShippingAddress:" prefix. Unlisted fields are
            // skipped and repeated fields give repeated entries. Example: fields [firstName,
            // defaultShippingAddress:city, city, password] give [FirstNameError,
            // ShippingCityError], in input order.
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

        // Fetches staff with no query filter, no cursor and isActive true, through the same
        // signed-in check as login.
        fun loginDefault(parent: AccountRepository): Flowable<UserEvent> {
            return parent.login(
                null, null,
                true
            )
        }
    }
}

/**
 * The vet search by the name TelvoVikViewModel composes it: its FetchVetsAction requests arrive
 * typed Any, and the UserEvent results go on as Any.
 */
val AccountRepository.fetchVetsTransformer: FlowableTransformer<Any, Any>
    get() = FlowableTransformer { upstream ->
        upstream.map { it as FetchVetsAction }.compose(createAddress).map { it as Any }
    }
