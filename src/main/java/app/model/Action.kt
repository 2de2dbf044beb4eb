/*
 * Kinds of action a capability lists in CapabilityData.actions.
 */
package app.model

enum class Action {
    CREATE,
    READ,
    UPDATE,
    DELETE,
    UNKNOWN
}
