package app.pet2

import com.priberix.domain.order.dto.summary.VariantSummary
import java.util.Date

/**
 * quantity defaults to 1 and isChecked to false when not given.
 */
data class PetRxSummary(
    val petId: String,
    val refills: Double?,
    val unlimitedRefills: Boolean,
    val expiration: Date?,
    val notes: String?,
    val directions: String?,
    val variant: VariantSummary?,
    val quantity: Int = 1,
    val isChecked: Boolean = false
) {
    /** Built from a draft line under the line's names (maxRefills is the line's quantity). */
    constructor(petId: String, refills: Double?, unlimitedRefills: Boolean, expirationDate: Date?, notesToPharmacist: String?,
        usageInstructions: String?, variant: VariantSummary?, checked: Boolean, maxRefills: Int) :
        this(petId, refills, unlimitedRefills, expirationDate, notesToPharmacist, usageInstructions, variant, maxRefills, checked)

    val checked get() = isChecked

    /** The variant and the expiry under the names the prescription cards read. */
    val variantSummary get() = variant
    val expirationDate get() = expiration
    fun copy(checked: Boolean) = copy(isChecked = checked)

    companion object {
        /**
         * Shared placeholder instance: every nullable field is null and unlimitedRefills is false.
         */
        val EMPTY = PetRxSummary(
            petId = "",
            refills = null,
            unlimitedRefills = false,
            expiration = null,
            notes = null,
            directions = null,
            variant = null
        )
    }
}
