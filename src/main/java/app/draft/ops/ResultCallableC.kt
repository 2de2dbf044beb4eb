/*
 * Hands back an already computed result each time call is invoked.
 */
package app.draft.ops

import result.Result

import java.util.concurrent.Callable

class ResultCallableC<V>(val result: Result<V>) : Callable<Result<V>> {

    override fun call(): Result<V> {
        return result
    }
}
