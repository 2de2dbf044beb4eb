/*
 * Two singleton states, Idle and Pending, matched by type with no data.
 */
package auth

sealed class Status {
    object Idle : Status()
    object Pending : Status()
}
