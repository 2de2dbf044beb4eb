package app.prescription.editor

import app.pet2.PetDetails
import data.catalog.ProductItemTypeCountable
import app.draft.model.PrescriptionItem
import sigcode.SigCode
import prescriptions.RejectionReason
import stock.ProductKind

/**
 * Immutable editor state. Quantity and refills stay as entered text and are parsed to Int only
 * when mapped to a PrescriptionItem.
 */
data class EditScriptFragmentViewModel2(
    val prescriptionType: ProductKind? = null,
    val inProgress: Boolean = false,
    val refreshInProgress: Boolean = false,
    val updateInProgress: Boolean = false,
    val updateAttributes: Boolean = false,
    val lastAttributeChangedId: String? = null,
    val productItemTypeCountable: ProductItemTypeCountable? = null,
    val prescriptionItem: PrescriptionItem? = null,
    val prescriptionItemDefaultSet: Boolean = false,
    val petDetails: PetDetails? = null,
    val quantity: String = "",
    val expirationDate: String = "",
    val noExpirationChecked: Boolean = false,
    val refills: String = "",
    val unlimitedRefills: Boolean = false,
    val usageInstructions: String = "",
    val notesToPharmacist: String = "",
    val compoundReasons: List<RejectionReason>? = null,
    val brivaDorOtherText: String? = null,
    val success: Boolean = false,
    // The line went on the draft (the draft's set result came back)
    val prescriptionSetInProgress: Boolean = false,
    val fetchProductItemsError: Throwable? = null,
    val eltaRa: List<SigCode> = emptyList(),
    val showEltaRa: Boolean? = null
) {

    /** The state for an existing line (draft) or a new one (null), as the presenter starts it. */
    constructor(
        prescriptionType: ProductKind?,
        draft: PrescriptionItem?,
        compoundReasons: List<RejectionReason>?,
        brivaDorOtherText: String?,
    ) : this(prescriptionType = prescriptionType, prescriptionItem = draft,
        compoundReasons = compoundReasons, brivaDorOtherText = brivaDorOtherText)

    // Falls back to the wholesaleDosage of the only product item type when no usage
    // instructions have been entered
    fun defaultInstructions(): String {
        // Only a single item type gives an unambiguous default; zero or several item types yield
        // an empty string.
        return if (usageInstructions.isEmpty() &&
            productItemTypeCountable?.productItemTypes?.size == 1
        ) {
            // A missing wholesaleDosage also yields an empty string.
            productItemTypeCountable?.productItemTypes?.get(0)?.wholesaleDosage ?: ""
        } else {
            ""
        }
    }
}
