package app.mapping

import io.reactivex.rxjava3.functions.Function
import result.Result
import app.orders.model.OrderSubmission

object ErrorOnlyMapper3 : Function<Any, Result<OrderSubmission>> {
    override fun apply(source: Any): Result<OrderSubmission> {
        // A source that is not a Throwable throws ClassCastException rather than returning.
        return Result.Failure(source as Throwable)
    }
}
