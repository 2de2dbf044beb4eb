package mapping

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import result.Result
import summary.VariantCountable

/**
 * A page of variants becomes a variants success; a failure becomes the generic Error.
 */
object PetDetailsResultMapper : Function<Result<VariantCountable>, OrderResult> {
    override fun apply(event: Result<VariantCountable>): OrderResult = when (event) {
        is Result.Success -> OrderResult.FetchProductVariantsSuccess(event.value)
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
