/*
 * Declares contact storage: Unit-returning writes, Single lookups that each resolve to a
 * UserCountable, Flowable streams for statuses and contacts, and Completable refresh and reset.
 */
package accountapi

import app.pet2.PetSummary
import app.staff.UserCountable
import app.staff.UserSummary
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import user.CurrentUser
import ei.*

interface ContactsSyncApi {

    // Returns Unit, as saveContact does, so callers get no completion or error signal from either
    // write.
    fun deleteContact(
        type: UserCountable?): Unit

    fun saveContact(
        result: CurrentUser?): Unit

    fun fetchDetails(
        label: PetSummary?): Single<UserCountable>

    fun fetchItem(
        printable: UserSummary?): Single<UserCountable>

    fun observeStatuses(): Flowable<UserCountable>

    fun fetchSummary(
        context: UserSummary?): Single<UserCountable>

    fun observeContacts(): Flowable<CurrentUser>

    fun refresh(): Completable

    fun reset(): Completable
}
