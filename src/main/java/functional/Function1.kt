package functional

/**
 * One-argument function: apply takes a P1 and returns an R.
 */
interface Function1<P1, R> : (P1) -> R {
    fun apply(p1: P1): R

    /** Called as a Kotlin function (Apollo's readers take one), it applies. */
    override fun invoke(p1: P1): R = apply(p1)
}
