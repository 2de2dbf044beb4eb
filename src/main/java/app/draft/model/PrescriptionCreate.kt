/*
 * Immutable value holding a prescription's client, pet, sku, quantity, refills, expiry and
 * instructions.
 */
package app.draft.model

import prescriptions.RejectionReason
import java.util.Date

/**
 * Only quantity, sku and usageInstructions are non-null.
 */
data class PrescriptionCreate(
    val clientId: String?,
    val petId: String?,
    val quantity: Int,
    val expirationDate: Date?,
    val refills: Int?,
    val unlimitedRefills: Boolean?,
    val sku: String,
    val usageInstructions: String,
    val notesToPharmacist: String?,
    val compoundReasons: List<RejectionReason>?,
    val brivaDorOtherText: String?
)
