package telrotia

import java.io.Serializable

/**
 * The pet's owner as kept in PetSummary; built from TelroTiaData.
 */
data class TelroTia(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String
) : Serializable {

    val fullName: String
        get() = "$firstName $lastName"

    fun displayName(): String = fullName
}
