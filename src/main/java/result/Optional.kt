/*
 * Wraps a value that may be null; hasValue reports whether it is non-null.
 */
package result

data class Optional<T>(val value: T? = null) {
    /**
     * Optional() and Optional(null) are equal, and both return false here.
     */
    fun hasValue() = value != null
}
