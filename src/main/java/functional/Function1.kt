package functional

/**
 * One-argument function: apply takes a P1 and returns an R.
 */
interface Function1<P1, R> {
    fun apply(p1: P1): R
}
