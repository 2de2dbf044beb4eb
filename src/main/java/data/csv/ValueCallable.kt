/*
 * A Callable that returns the Result it was built with, unchanged, on every call.
 */
package data.csv

import result.Result
import java.util.concurrent.Callable

class ValueCallable(private val value: Result<*>) : Callable<Any?> {
    override fun call(): Result<*> {
        return value
    }
}
