/*
 * Describes the current user, with nullable permissions, capabilities and PIN flag, and a shared
 * empty default.
 */
package app.model

data class CurrentUserData(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val isVet: Boolean,
    val isStaff: Boolean,
    val permissions: List<Permission>?,
    val needsPin: Boolean?,
    val capabilities: List<CapabilityData>?,
) {
    /**
     * This default has empty permission and capability lists, while needsPin stays null rather
     * than false.
     */
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        val empty = CurrentUserData(
            id = "",
            firstName = "",
            lastName = "",
            email = "",
            isVet = false,
            isStaff = false,
            permissions = listOf(),
            needsPin = null,
            capabilities = listOf()
        )
    }
}
