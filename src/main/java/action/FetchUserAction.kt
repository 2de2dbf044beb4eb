/*
 * Immutable value holding one string id, with data-class equality and copy.
 */
package action

data class FetchUserAction(
    val id: String
)
