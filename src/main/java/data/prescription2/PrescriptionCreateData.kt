/*
 * Immutable input for creating a prescription for one client's pet: sku, quantity, refills,
 * expiry, usage instructions and pharmacist notes. compoundReasons uses RejectionReason under the
 * local alias ProductReplacementReason. The last three constructor fields, expirationDate and
 * refills may be null, and the rest may not.
 */
package data.prescription2

import prescriptions.RejectionReason as ProductReplacementReason
import java.util.Date

data class PrescriptionCreateData(
    val clientId: kotlin.String,
    val petId: kotlin.String,
    val quantity: kotlin.Int,
    val expirationDate: Date?,
    val refills: kotlin.Int?,
    val unlimitedRefills: Boolean?,
    val sku: String,
    val usageInstructions: String,
    val notesToPharmacist: String?,
    val compoundReasons: List<ProductReplacementReason>?,
    val brivaDorOtherText: String?
) {
    override fun toString(): String {
        return "PrescriptionCreateData(clientId=$clientId, petId=$petId, quantity=$quantity, expirationDate=$expirationDate, refills=$refills, unlimitedRefills=$unlimitedRefills, sku=$sku, usageInstructions=$usageInstructions, notesToPharmacist=$notesToPharmacist, compoundReasons=$compoundReasons, brivaDorOtherText=$brivaDorOtherText)"
    }
}
