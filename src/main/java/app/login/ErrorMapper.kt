/*
 * Turns the Throwable it receives into a Failure with an empty list; any other input type throws
 * on the cast.
 */
package app.login

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object ErrorMapper : Function<Any, Any> {

    override fun apply(input: Any): Any {
        return Result.Failure<Any>(input as Throwable, emptyList())
    }

}
