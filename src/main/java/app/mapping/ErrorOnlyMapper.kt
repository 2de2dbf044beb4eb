package app.mapping

import hi.f_2
import result.Result

object ErrorOnlyMapper : f_2 {
    override fun c(source: Any): Any {
        // A source that is not a Throwable throws ClassCastException here.
        source as Throwable
        return Result.Failure(source)
    }
}
