package app.product

import result.Result
import java.util.concurrent.Callable

/** Hands the given result back unchanged when called. */
class ResultCallable<V>(
    private val result: Result<*>
) : Callable<Any> {
    /**
     * Returns the same result instance on every call, whether it is a success or a failure.
     */
    override fun call(): Any = result
}
