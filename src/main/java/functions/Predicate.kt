package functions

/**
 * RxJava's Predicate under the name its callers import.
 */
typealias Predicate<T> = io.reactivex.rxjava3.functions.Predicate<T>
