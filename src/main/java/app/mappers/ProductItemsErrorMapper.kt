package app.mappers

import app.product.ProductItemTypeCountableData
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Any failure of the product items search becomes a Failure rather than a thrown error.
 */
object ProductItemsErrorMapper : Function<Throwable, Result<ProductItemTypeCountableData>> {
    override fun apply(throwable: Throwable): Result<ProductItemTypeCountableData> =
        Result.Failure(throwable, emptyList())
}
