/*
 * Holds an id, pin and password together as one immutable value.
 */
package action

data class SetPinAction(
    val id: String,
    val pin: String,
    val password: String
)
