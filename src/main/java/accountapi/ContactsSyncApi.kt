package accountapi

import app.pet2.PetSummary
import app.staff.UserCountable
import staff.UserRequest
import ei.a_2
import ei.e
import ei.p_2
import user.CurrentUser

/**
 * The write calls return Unit and take nullable arguments. refresh and reset return a_2, and the
 * observe methods stream UserCountable and CurrentUser.
 */
interface ContactsSyncApi {

    fun deleteContact(
        type: UserCountable?): Unit

    fun saveContact(
        result: CurrentUser?): Unit

    fun fetchDetails(
        label: PetSummary?): p_2<UserCountable>

    fun fetchItem(
        printable: UserRequest?): p_2<UserCountable>

    fun observeStatuses(): e<UserCountable>

    fun fetchSummary(
        context: UserRequest?): p_2<UserCountable>

    fun observeContacts(): e<CurrentUser>

    fun refresh(): a_2

    fun reset(): a_2
}
