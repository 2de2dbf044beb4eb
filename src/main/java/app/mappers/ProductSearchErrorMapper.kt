package app.mappers

import app.product.ProductTypeCountableData
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Any failure of the product search becomes a Failure rather than a thrown error.
 */
object ProductSearchErrorMapper : Function<Throwable, Result<ProductTypeCountableData>> {
    override fun apply(throwable: Throwable): Result<ProductTypeCountableData> =
        Result.Failure(throwable, emptyList())
}
