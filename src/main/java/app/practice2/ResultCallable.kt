/*
 * Wraps a fixed Result so that every call() returns it as is.
 */
package app.practice2

import result.Result
import java.util.concurrent.Callable

internal class ResultCallable<V>(private val result: Result<V>) : Callable<Any?> {

    override fun call(): Result<V> = result
}
