/*
 * Carries a serializable record of one staff member's identity, email and role flags, plus a
 * shared NULL instance whose strings are all empty and whose flags are false.
 */
package com.priberix.domain.user.dto.details

import java.io.Serializable

data class StaffDetails(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val isStaff: Boolean,
    val isVet: Boolean,
) : Serializable {
    /**
     * Recomputed on every read, so for NULL's empty names it gives a single space.
     */
    val fullName get() = "$firstName $lastName"

    companion object {
        @JvmField
        val NULL = StaffDetails(
            id = "",
            firstName = "",
            lastName = "",
            email = "",
            isStaff = false,
            isVet = false,
        )
    }
}
