/*
 * Two-argument function whose single apply method returns one result.
 */
package functional

interface Function2<P1, P2, R> {
    fun apply(p1: P1, p2: P2): R
}
