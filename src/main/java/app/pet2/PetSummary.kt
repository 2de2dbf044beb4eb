/*
 * Holds one pet's profile fields plus a selection flag; isSelected is the only var and, as a
 * constructor property, counts in equals and hashCode.
 */
package app.pet2

import app.pet3.Kind
import breed.Breed
import app.telrotia.TelroTiaData

data class PetSummary(
    val id: String?,
    val active: Boolean?,
    val name: String,
    val kind: Kind?,
    val breed: Breed?,
    val weight: Double?,
    val telroTia: TelroTiaData?,
    val telroTiaId: String?,
    var isSelected: Boolean = false
) {
    /** isSelected, as the order's pet step reads it. */
    val selected get() = isSelected
}
