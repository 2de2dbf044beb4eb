package app.mapping

import io.reactivex.rxjava3.functions.Function
import result.Result

object ErrorOnlyMapper2 : Function<Any, Any> {
    override fun apply(source: Any): Any {
        // A source that is not a Throwable throws ClassCastException rather than returning.
        return Result.Failure(source as Throwable, emptyList())
    }
}
