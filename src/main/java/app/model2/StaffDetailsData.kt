/*
 * Immutable staff member record, flagging staff and vet roles separately.
 */
package app.model2

data class StaffDetailsData(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val isStaff: Boolean,
    val isVet: Boolean
)
