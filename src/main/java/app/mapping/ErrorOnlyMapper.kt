package app.mapping

import io.reactivex.rxjava3.functions.Function
import result.Result

object ErrorOnlyMapper : Function<Any, Any> {
    override fun apply(source: Any): Any {
        // A source that is not a Throwable throws ClassCastException here.
        source as Throwable
        return Result.Failure(source, emptyList())
    }
}
