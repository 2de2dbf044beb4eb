/*
 * Holds a user's identity, roles, permissions and capabilities, and answers two capability checks.
 */
package user

data class CurrentUser(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val isVet: Boolean,
    val isStaff: Boolean,
    val permissions: List<Permission>?,
    val needsPin: Boolean?,
    val capabilities: List<Capability>?
) {
    companion object {
        /**
         * EMPTY has an empty capabilities list, so both checks return false for it instead of
         * failing.
         */
        val EMPTY = CurrentUser(
            id = "",
            firstName = "",
            lastName = "",
            email = "",
            isVet = false,
            isStaff = false,
            permissions = listOf(),
            needsPin = null,
            capabilities = listOf(),
        )
    }

    /**
     * Finds the first capability named Prescription and returns true only if its actions contain
     * CREATE. A missing capability or null actions yields null, and comparing with true turns that
     * into false. capabilities must be non-null, or !! throws.
     */
    fun canCreatePrescription(): Boolean =
        capabilities!!.find { it.name == "Prescription" }?.actions?.contains(CapabilityAction.CREATE) == true

    /**
     * Same lookup as above, for Client with READ.
     */
    fun canReadClient(): Boolean =
        capabilities!!.find { it.name == "Client" }?.actions?.contains(CapabilityAction.READ) == true
}
