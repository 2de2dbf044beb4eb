package app.login

import hi.f_2
import result.Result

object ErrorMapper : f_2<Any, Any> {

    override fun c(input: Any): Any {
        // Input that is not a Throwable makes the cast throw; the failure gets an empty list.
        return Result.Failure(input as Throwable, emptyList())
    }

}
