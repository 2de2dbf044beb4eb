package operators

/**
 * Combines an event with the current state.
 */
interface Transformer<T, U, R> {
    fun combine(t: T, vm: U): R
}
