/*
 * A capability with an id, a name and an action list that may be null.
 */
package app.model

data class CapabilityData(
    val id: String,
    val name: String,
    val actions: List<Action>?
)
