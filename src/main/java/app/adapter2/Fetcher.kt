/*
 * Functional interface, so a lambda can implement fetch directly.
 */
package app.adapter2

import app.garnevan.Action
import io.reactivex.rxjava3.core.Single
import result.Result

fun interface Fetcher {
    fun fetch(request: Action): Single<Result<String>>
}
