package data.repository

import app.model.CurrentUserData
import reactive.EventStream
import reactive.SingleResult
import result.Result
import app.session3.SessionData

/**
 * Category loading and prescription status come as an EventStream, order status and draft saving
 * as a SingleResult; isEligible alone returns a plain Boolean.
 */
interface OrderRepository {

    fun loadCategories(userId: String, userToken: String): EventStream<Result<Triple<String, String, CurrentUserData>>>

    fun isEligible(petId: String):Boolean

    fun fetchPrescriptionStatus(prescriptionId: String, userId: String, userToken: String): EventStream<Result<SessionData>>

    fun observeOrderStatus(orderId: String, userToken: String): SingleResult<Result<Boolean>>

    fun saveDraftOrder(orderTemplateId: String, orderId: String, userToken: String): SingleResult<Result<Boolean>>
}
