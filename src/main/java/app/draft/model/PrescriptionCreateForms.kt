package app.draft.model

import prescriptions.RejectionReason
import java.util.Date

/** PrescriptionCreate with the product's part number under the name the order summary passes (the sku). */
fun PrescriptionCreate(
    clientId: String?,
    petId: String?,
    quantity: Int,
    expirationDate: Date?,
    refills: Int?,
    unlimitedRefills: Boolean?,
    partNumber: CharSequence,
    usageInstructions: String,
    notesToPharmacist: String?,
    compoundReasons: List<RejectionReason>?,
    brivaDorOtherText: String?
) = PrescriptionCreate(
    clientId, petId, quantity, expirationDate, refills, unlimitedRefills, partNumber.toString(), usageInstructions,
    notesToPharmacist, compoundReasons, brivaDorOtherText
)
