/*
 * Serializable value describing one prescribed product with its price, quantity, expiry and refill
 * settings.
 */
package app.draft.model

import data.catalog.ProductVariantSummary
import app.money.Money
import prescriptions.RejectionReason
import stock.ProductKind
import java.io.Serializable

/**
 * Expiry is held as a String beside a noExpiration flag, and unlimitedRefills is non-null, unlike
 * PrescriptionCreate.
 */
data class PrescriptionItem(
    val sku: String,
    val partNumber: String,
    val productName: String,
    val thumbnailUrl: String?,
    val prescriptionType: ProductKind,
    val productType: ProductVariantSummary,
    val clinicPrice: Money?,
    val quantity: Int,
    val expirationDate: String?,
    val noExpiration: Boolean,
    val refills: Int?,
    val unlimitedRefills: Boolean,
    val usageInstructions: String,
    val notesToPharmacist: String?,
    val compoundReasons: List<RejectionReason>?,
    val brivaDorOtherText: String?
): Serializable
