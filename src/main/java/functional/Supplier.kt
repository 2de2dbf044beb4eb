package functional

/**
 * Produces a value of type R each time get2 is called.
 */
interface Supplier<R> {
    fun get2(): R = get()

    /** get2 by the name the checkout factory overrides; each hands on to the other. */
    fun get(): R = get2()
}
