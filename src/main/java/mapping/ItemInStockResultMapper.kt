package mapping

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * The stock flag becomes an in-stock success; a failure becomes the in-stock error.
 */
object ItemInStockResultMapper : Function<Result<Boolean>, OrderResult> {
    override fun apply(event: Result<Boolean>): OrderResult = when (event) {
        is Result.Success -> OrderResult.IsItemInStockSuccess(event.value)
        is Result.Failure -> OrderResult.IsItemInStockError(event.throwable)
    }
}
