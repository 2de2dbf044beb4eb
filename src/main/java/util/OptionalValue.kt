package util

/**
 * A value that may be absent, for streams that cannot carry null (an empty filter is
 * OptionalValue(null), not false).
 */
data class OptionalValue<T>(val value: T?) {
    fun hasValue(): Boolean = value != null
}
