package functions

import io.reactivex.rxjava3.functions.BiFunction

/**
 * RxJava's BiFunction (withLatestFrom combiners) under the name its callers import.
 */
typealias BiMapper<T, U, R> = BiFunction<T, U, R>
