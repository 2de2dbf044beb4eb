/*
 * Turns one value of type T into one of type R.
 */
package operators

interface Mapper<T, R> {
    fun map(o: T): R
}
