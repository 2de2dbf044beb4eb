package app.user.repository

import accountapi.AccountRemoteApi
import accountapi.ContactsSyncApi
import action.UserCreateAction
import action.UserUpdateAction
import app.mapper3.ModelMappers
import app.model.UserCreateData
import app.model.UserUpdateData
import app.model2.UserDetailsData
import app.staff.StaffCountable
import app.staff.UserCountable
import app.state.UserEvent
import app.user.AddressDetails
import app.user.UserDetails
import com.priberix.domain.user.dto.details.StaffDetails
import countable.data.StaffCountableData
import extensions.toAddressData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import mappers.CurrentUserMapper
import result.Result
import user.CurrentUser
import io.reactivex.rxjava3.core.Observable

/**
 * Handles high-level operations pertaining to a user. This is the main point of access to the
 * API for authenticating and requesting user-related information.
 */
class UserRepository(
    val remoteDataSource: AccountRemoteApi,
    val localDataSource: ContactsSyncApi
) :
    UserRepositoryContract {

    /**
     * Requests a pin code for the given email.
     * @param email The person's email.
     * @return A result containing an error, or a success with a [String].
     */
    override fun requestPin(id: String, email: String): Single<Result<String>> {
        // Failures stay inside the Result instead of becoming an error signal. subscribeOn moves
        // the remote call to the io scheduler.
        return remoteDataSource.registerDevice(id, email)
            .flatMap(SignInMapper)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Submits the given pin code and password.
     * @param id The session id.
     * @param pin The pin code delivered to the user.
     * @param password The password.
     * @return A result containing an error, or a success with a [String].
     */
    override fun signInWithPin(
        id: String,
        pin: String,
        password: String
    ): Single<Result<String>> {
        return remoteDataSource.verifyCode(id, pin, password)
            .map(ResetMapper)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Fetches a person's details.
     * @param id The person's id.
     * @return A result containing an error, or a success with [UserDetails].
     */
    override fun getUser(id: String): Single<Result<UserDetails>> {
        return remoteDataSource.fetchContact(id)
            .map(ContactMapper)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Fetches a count for the given email.
     * @param email The person's email.
     * @return A result containing an error, or a success with the count.
     */
    override fun countByEmail(email: String): Single<Result<Int?>> {
        return remoteDataSource.fetchBalance(email)
            .flatMap(CountMapper)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the given address, then fetches the person's details.
     * @param clientId The id of the person whose details are fetched.
     * @param address The address.
     * @param assign Sent along with the address.
     * @return A result containing an error, or a success with the address and [UserDetails].
     */
    override fun updateAddress(
        clientId: String,
        address: AddressDetails?,
        assign: Boolean
    ): Single<Result<Pair<AddressDetails, UserDetails>>> {
        // User details are fetched only after the address call succeeds. A failed address call
        // skips the fetch, and its failure is returned as is.
        return remoteDataSource.fetchRecords(address, assign)
            .flatMap<Result<Pair<AddressDetails, UserDetails>>> {
                when (it) {
                    is Result.Success<*> -> getUser(clientId).map(AddressResultMapper<Any, Any>(it))
                    is Result.Failure -> Single.just(it.cast())
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Rewraps a successful result's payload as a [String].
     */
    object SignInMapper : Function<Result<*>, Single<Result<String>>> {
        /**
         * A success payload that is not a String makes the cast throw.
         */
        override fun apply(input: Result<*>): Single<Result<String>> {
            return when (input) {
                is Result.Success<*> -> {
                    Single.just(
                        Result.Success(
                            input.value as String
                        )
                    )
                }
                is Result.Failure -> {
                    Single.just(input.cast())
                }
            }
        }
    }

    /**
     * Rewraps a successful result's payload as a [String].
     */
    object ResetMapper : Function<Result<*>, Result<String>> {
        override fun apply(input: Result<*>): Result<String> {
            return when (input) {
                is Result.Success<*> -> Result.Success(input.value as String)
                is Result.Failure -> input.cast()
            }
        }
    }

    /**
     * A mapper that maps [UserDetailsData] to [UserDetails] if successful.
     */
    object ContactMapper : Function<Result<*>, Result<UserDetails>> {
        override fun apply(input: Result<*>): Result<UserDetails> {
            return when (input) {
                is Result.Success<*> -> {
                    Result.Success(ModelMappers.toUserDetails(input.value as UserDetailsData))
                }
                is Result.Failure -> input.cast()
            }
        }
    }

    /**
     * Does the same mapping as ContactMapper. It is used as the final step of updateUser.
     */
    object AddressMapper : Function<Result<*>, Result<UserDetails>> {
        override fun apply(input: Result<*>): Result<UserDetails> {
            return when (input) {
                is Result.Success<*> -> {
                    Result.Success(ModelMappers.toUserDetails(input.value as UserDetailsData))
                }
                is Result.Failure -> input.cast()
            }
        }
    }

    /**
     * Rewraps a successful result's payload as an [Int].
     */
    object CountMapper : Function<Result<*>, Single<Result<Int?>>> {
        /**
         * A success payload that is not an Int makes the cast throw.
         */
        override fun apply(input: Result<*>): Single<Result<Int?>> {
            return when (input) {
                is Result.Success<*> -> Single.just(Result.Success(input.value as Int?))
                is Result.Failure -> Single.just(input.cast())
            }
        }
    }

    object StaffCountableMapper : Function<Result<*>, Result<StaffCountable>> {
        override fun apply(input: Result<*>): Result<StaffCountable> {
            return when (input) {
                is Result.Success<*> -> {
                    val result = input.value as StaffCountableData
                    // Destructuring follows the component order of StaffCountableData: cursor,
                    // hasNextPage, staff.
                    val (cursor, hasNextPage, staff) = result

                    // Each entry is copied field by field, keeping list order.
                    val details = staff?.map {
                        StaffDetails(it.id, it.firstName, it.lastName, it.email, it.isStaff, it.isVet)
                    }

                    Result.Success(StaffCountable(cursor, hasNextPage, details))
                }
                is Result.Failure -> {
                    input.cast()
                }
            }
        }
    }

    /**
     * Returns an observable of the current user.
     */
    override fun observeCurrentUser(): Flowable<CurrentUser> =
        localDataSource.observeContacts()

    /**
     * Returns an observable of the cached user search results.
     */
    override fun observeStatus(): Flowable<UserCountable> =
        localDataSource.observeStatuses()

    /**
     * Clears the cache.
     */
    override fun clearCache(): Completable {
        return localDataSource.reset()
    }

    /**
     * Searches users, serving the cached results when the query matches and neither a reset nor
     * an append is requested.
     */
    override fun searchUsers(
        query: String,
        filter: Boolean?,
        forceReset: Boolean,
        append: Boolean,
        cache: Boolean,
        cursor: String?
    ): Flowable<UserEvent> {
        // The cache is read once: the search itself writes the cache, which must not start it again.
        val userCountable = localDataSource.observeStatuses().take(1)
        return userCountable.switchMap {
            // forceReset and append always go remote, even when the cached page matches the query.
            if (it.query == query && !forceReset && !append) {
                // Return from cache if we should.
                if (cache) {
                    // When caching is requested, the cached page is passed to
                    // localDataSource.deleteContact before it is emitted.
                    localDataSource.deleteContact(it)
                }
                Flowable.just(UserEvent.FetchUsersSuccess(it, query.isNotEmpty()))
            } else {
                // A cursor is sent only when appending. An explicit cursor wins, otherwise the
                // cached page's cursor continues it. Non-append searches send null and start from
                // the first page. Stream errors become UserEvent.Reset, while Result failures
                // arrive as UserEvent.Error through UserMapper.
                (remoteDataSource
                    .updateEmail(query, if (append) cursor ?: it.cursor else null, filter) as Single<Result<*>>)
                    .map(app.user.repository.UserMapper<Any, Any>(app.user.repository.SearchContext(query, append, cache, this@UserRepository), it))
                    .toFlowable()
                    .onErrorReturnItem(UserEvent.Reset)
                    .subscribeOn(Schedulers.io())
            }
        }
    }

    /**
     * Fetches a staff page and maps it with StaffCountableMapper. Failures stay inside the Result.
     */
    override fun getStaffList(
        email: String?,
        query: String?,
        queryVet: Boolean
    ): Single<Result<StaffCountable>> {
        return (remoteDataSource.confirmEmail(email, query, queryVet) as Single<Result<*>>)
            .map(StaffCountableMapper)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The result is not inspected, so a Result.Failure completes normally and does not fail
     * refreshAll.
     */
    private object StaffListMapper : Function<Result<*>, Completable> {
        override fun apply(t: Result<*>): Completable {
            return Completable.fromCallable(ResultCallable(t))
        }
    }

    /**
     * The event is not inspected, so UserEvent.Error or Reset still completes normally.
     */
    private object UserListMapper : Function<UserEvent, Completable> {
        override fun apply(t: UserEvent): Completable =
            Completable.fromCallable(UserCallable(t))
    }

    override fun refreshAll(): Completable {
        // Each mapped result goes through CacheWriter before completion.
        // localDataSource.reset clears the stored user before the fetch starts.
        val staffCompletable = remoteDataSource
            .fetchLocations()
            .map(CurrentUserMapper)
            .toObservable()
            .doOnNext(app.user.repository.CacheWriter<Any>(this))
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(StaffListMapper)
            .startWith(localDataSource.reset())

        // An empty query with forceReset always goes remote. localDataSource.refresh clears the
        // cached search page before the search starts.
        val usersCompletable = searchUsers("", null, true, false, true, null).flatMapCompletable(UserListMapper)
            .startWith(localDataSource.refresh())

        // Both branches run concurrently. The merge fails as soon as either fails and completes
        // only when both complete.
        return Completable.mergeArray(staffCompletable, usersCompletable)
    }

    override fun updateProfile(action: UserCreateAction): Single<Result<UserDetails>> {
        // Addresses are converted only when present, so a null billing or shipping address stays
        // null in the record.
        val record = UserCreateData(action.defaultBillingAddress?.toAddressData(), action.defaultShippingAddress?.toAddressData(), action.firstName, action.lastName, action.email, action.isActive, action.note, action.sendPasswordEmail)
        return remoteDataSource.fetchContactDetail(record)
            .flatMap {
                // On success the summary is stored locally first. ResultWrapper then discards the
                // store's output and re-emits the remote success. Any other result skips the local
                // store.
                when (it) {
                    is Result.Success<*> -> {
                        val userDetails = ModelMappers.toUserSummary(it.value as UserDetailsData)
                        localDataSource.fetchSummary(userDetails).map(
                            app.user.repository.ResultWrapper<Any, Any>(it))
                    }
                    else -> Single.just(it)
                }
            }
            .map(ProfileMapper)
            .subscribeOn(Schedulers.io())
    }

    /**
     * This follows the same flow as updateProfile, using fetchItem for the local store and
     * AddressMapper for the final mapping.
     */
    override fun updateUser(action: UserUpdateAction): Single<Result<UserDetails>> {
        val record = UserUpdateData(action.id!!, action.defaultBillingAddress?.toAddressData(), action.defaultShippingAddress?.toAddressData(), action.firstName, action.lastName, action.email, action.isActive, action.note)
        return remoteDataSource.searchContacts(record)
            .flatMap {
                // On success the summary is stored locally first. ResultRewrapper then discards
                // the store's output and re-emits the remote success. Any other result skips the
                // local store.
                when (it) {
                    is Result.Success<*> -> {
                        val userDetails = ModelMappers.toUserSummary(it.value as UserDetailsData)
                        localDataSource.fetchItem(userDetails).map(
                            app.user.repository.ResultRewrapper<Any, Any>(it))
                    }
                    else -> Single.just(it)
                }
            }
            .map(AddressMapper)
            .subscribeOn(Schedulers.io())
    }

    /**
     * A mapper that maps [UserDetailsData] to [UserDetails] if successful.
     */
    object ProfileMapper : Function<Result<*>, Result<UserDetails>> {
        /**
         * A success payload that is not a UserDetailsData makes the cast throw.
         */
        override fun apply(t: Result<*>): Result<UserDetails> {
            return when (t) {
                is Result.Success<*> -> {
                    Result.Success(ModelMappers.toUserDetails(t.value as UserDetailsData))
                }
                is Result.Failure -> {
                    t.cast()
                }
            }
        }
    }
}
