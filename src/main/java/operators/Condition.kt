/*
 * A yes-or-no test that matches applies to one value.
 */
package operators

interface Condition<T> {
    fun matches(o: T): Boolean
}
