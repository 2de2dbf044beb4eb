/*
 * Declares the user operations a repository provides, grouped by return type. One-shot calls
 * return a Single of Result: PIN request and sign-in, fetching a user, counting by email, address
 * and profile updates, and the staff lookup. observeCurrentUser, observeStatus and searchUsers
 * return Flowable streams that can keep emitting, while clearCache and refreshAll return
 * Completable and signal only completion.
 */
package app.user.repository

import action.UserCreateAction
import action.UserUpdateAction
import app.staff.StaffCountable
import app.staff.UserCountable
import app.state.UserEvent
import app.user.AddressDetails
import app.user.UserDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import result.Result
import user.CurrentUser

/**
 * What UserRepository offers: sign-in by PIN, a user's details and addresses, the staff search and
 * the current user.
 */
interface UserRepositoryContract {
    fun requestPin(id: String, email: String): Single<Result<String>>
    fun signInWithPin(id: String, pin: String, password: String): Single<Result<String>>
    fun getUser(id: String): Single<Result<UserDetails>>
    fun countByEmail(email: String): Single<Result<Int?>>
    /**
     * address is nullable here, yet a successful result pairs an AddressDetails with the
     * UserDetails, so callers get both from one update.
     */
    fun updateAddress(clientId: String, address: AddressDetails?, assign: Boolean): Single<Result<Pair<AddressDetails, UserDetails>>>
    fun observeCurrentUser(): Flowable<CurrentUser>
    fun observeStatus(): Flowable<UserCountable>
    fun clearCache(): Completable
    fun searchUsers(query: String, filter: Boolean?, forceReset: Boolean, append: Boolean, cache: Boolean, cursor: String?): Flowable<UserEvent>
    fun getStaffList(email: String?, query: String?, queryVet: Boolean): Single<Result<StaffCountable>>
    fun refreshAll(): Completable
    fun updateProfile(action: UserCreateAction): Single<Result<UserDetails>>
    fun updateUser(action: UserUpdateAction): Single<Result<UserDetails>>
}
