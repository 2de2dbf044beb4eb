/*
 * Declares the operations the app calls for authentication, prescription categories, order
 * creation and attachment upload. One-shot calls return a Single carrying a Result, while
 * observePrescriptions is a Flowable stream that observeCategories adapts by default, so
 * implementors need not supply that one.
 */
package api

import data.catalog.AttributeFilterType
import data.catalog.ProductCategory
import data.catalog.ProductItemTypeCountable
import data.catalog.ProductTypeCountable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import result.Result
import ei.*

interface ApiService {
    // Completes with no value, so callers learn only success or failure.
    fun getAuthState(): Completable
    fun getPrescriptions(): Single<Result<List<ProductCategory>>>
    fun observePrescriptions(): Flowable<List<ProductCategory>>

    /** The stored categories, as the new-prescription list observes them. */
    fun observeCategories(): ei.e<List<ProductCategory>> = ei.e.adapt(observePrescriptions())
    fun createOrder(
        productId: String,
        secondId: String?,
        attributes: List<AttributeFilterType>?
    ): Single<Result<ProductItemTypeCountable>>
    fun uploadAttachments(
        firstId: String?,
        secondId: String?,
        filters: Map<String, List<String>>,
        token: String?
    ): Single<Result<ProductTypeCountable>>

    fun getAuthStateUpdates(): Completable
}
