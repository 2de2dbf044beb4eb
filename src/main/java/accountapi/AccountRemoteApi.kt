/*
 * Declares account calls that each return an RxJava Single. All but updateEmail and confirmEmail
 * wrap their payload in Result; those two expose a star-projected Single instead.
 */
package accountapi

import app.model.CurrentUserData
import app.model.UserCreateData
import app.model2.UserDetailsData
import app.model.UserUpdateData
import app.model2.Address
import app.user.AddressDetails
import io.reactivex.rxjava3.core.Single
import ei.p_2
import result.Result
import ei.*

interface AccountRemoteApi {

    fun fetchContact(
        details: String?): Single<Result<UserDetailsData>>

    // The star-projected Single gives callers no typed payload, so they can only react to success
    // or error; confirmEmail has the same shape.
    fun updateEmail(
        input: String?,
        sort: String?,
        neutered: Boolean?): Single<*>

    // The Int inside Result is nullable, so a delivered Result can still carry no number.
    fun fetchBalance(
        title: String?): Single<Result<Int?>>

    fun verifyCode(
        query: String?,
        detail: String?,
        item: String?): Single<Result<String>>

    fun fetchRecords(
        startDate: AddressDetails?,
        endDate: Boolean): Single<Result<Address>>

    fun registerDevice(
        appointmentType: String?,
        time: String?): Single<Result<String>>

    fun searchContacts(
        room: UserUpdateData?): Single<Result<UserDetailsData>>

    fun confirmEmail(
        token: String?,
        label: String?,
        value: Boolean): Single<*>

    fun fetchContactDetail(
        page: UserCreateData?): Single<Result<UserDetailsData>>

    fun fetchLocations(): Single<Result<CurrentUserData>>
}
