/*
 * Returns the same held result on every call, for Completable.fromCallable wrappers.
 */
package app.user.repository

import result.Result
import java.util.concurrent.Callable

/**
 * Returns the held result.
 */
class ResultCallable(val result: Result<*>) : Callable<Any?> {
    override fun call(): Result<*> {
        return result
    }
}
