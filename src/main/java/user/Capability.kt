/*
 * Names a capability and the actions it grants; actions may be null.
 */
package user

data class Capability(val id: String, val name: String, val actions: List<CapabilityAction>?)
