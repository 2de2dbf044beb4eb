package app.mapping

import hi.f_2
import result.Result

object ErrorOnlyMapper2 : f_2 {
    override fun c(source: Any): Any {
        // A source that is not a Throwable throws ClassCastException rather than returning.
        return Result.Failure(source as Throwable)
    }
}
