package functional

/**
 * Produces a value of type R each time get2 is called.
 */
interface Supplier<R> {
    fun get2(): R
}
