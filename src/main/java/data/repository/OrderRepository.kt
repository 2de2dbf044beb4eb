/*
 * Declares order operations: loading categories for a user, checking a pet's eligibility, fetching
 * prescription status, observing order status and saving a draft order. The network-style calls
 * return RxJava Flowable or Single streams that wrap each outcome in Result, while isEligible
 * alone answers synchronously with a plain Boolean.
 */
package data.repository

import app.model.CurrentUserData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import result.Result
import app.session3.SessionData

interface OrderRepository {

    fun loadCategories(userId: String, userToken: String): Flowable<Result<Triple<String, String, CurrentUserData>>>

    fun isEligible(petId: String):Boolean

    fun fetchPrescriptionStatus(prescriptionId: String, userId: String, userToken: String): Flowable<Result<SessionData>>

    fun observeOrderStatus(orderId: String, userToken: String): Single<Result<Boolean>>

    fun saveDraftOrder(orderTemplateId: String, orderId: String, userToken: String): Single<Result<Boolean>>
}
