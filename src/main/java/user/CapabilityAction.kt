/*
 * Actions a capability can grant, plus UNKNOWN as an extra value.
 */
package user

enum class CapabilityAction {
    CREATE,
    READ,
    UPDATE,
    DELETE,
    UNKNOWN,
}
