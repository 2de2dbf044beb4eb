package accountapi

import app.pet2.PetSummary
import app.staff.UserCountable
import app.staff.UserSummary
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import user.CurrentUser

/**
 * The in-memory store of the signed-in user and of the last user search page.
 */
class UserStore : ContactsSyncApi {

    private val currentUser: FlowableProcessor<CurrentUser> = BehaviorProcessor.createDefault(CurrentUser.EMPTY).toSerialized()

    private val users: FlowableProcessor<UserCountable> = BehaviorProcessor.createDefault(UserCountable.EMPTY).toSerialized()

    private var lastUsers: UserCountable = UserCountable.EMPTY

    override fun deleteContact(type: UserCountable?) {
        lastUsers = type ?: UserCountable.EMPTY
        users.onNext(lastUsers)
    }

    override fun saveContact(result: CurrentUser?) {
        currentUser.onNext(result ?: CurrentUser.EMPTY)
    }

    /**
     * Puts the pet in place of the one with its id in each cached user.
     */
    override fun fetchDetails(label: PetSummary?): Single<UserCountable> = Single.fromCallable {
        val page = lastUsers
        if (label != null) {
            deleteContact(page.copy(users = page.users?.map { user ->
                user.copy(pets = user.pets.map { if (it.id == label.id) label else it })
            }))
        }
        lastUsers
    }

    /**
     * Puts the updated user in place of the cached one with its id.
     */
    override fun fetchItem(printable: UserSummary?): Single<UserCountable> = Single.fromCallable {
        val page = lastUsers
        if (printable != null) {
            deleteContact(page.copy(users = page.users?.map { if (it.id == printable.id) printable else it }))
        }
        lastUsers
    }

    override fun observeStatuses(): Flowable<UserCountable> = users.onBackpressureLatest()

    /**
     * Puts the created user at the top of the cached page.
     */
    override fun fetchSummary(context: UserSummary?): Single<UserCountable> = Single.fromCallable {
        val page = lastUsers
        if (context != null) {
            deleteContact(page.copy(users = listOf(context) + (page.users ?: listOf())))
        }
        lastUsers
    }

    override fun observeContacts(): Flowable<CurrentUser> = currentUser.onBackpressureLatest()

    override fun refresh(): Completable = Completable.fromCallable {
        deleteContact(UserCountable.EMPTY)
    }

    override fun reset(): Completable = Completable.fromCallable {
        currentUser.onNext(CurrentUser.EMPTY)
        deleteContact(UserCountable.EMPTY)
    }
}
