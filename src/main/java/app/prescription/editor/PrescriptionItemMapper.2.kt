/*
 * Builds a PrescriptionItem from a fields-valid event paired with view state, reading only the
 * state. Product fields come from the first product item type, both type fields from
 * parent.outer.outer, and the rest from the form fields.
 */
package app.prescription.editor

import app.draft.model.PrescriptionItem
import hi.f_2
import prescriptions.RejectionReason

internal class OrderDraftMapper(private val parent: ProductItemsLoader) :
        f_2<Pair<ScriptEvent.FieldsValid, EditScriptFragmentViewModel2>, PrescriptionItem> {

    override fun c(combined: Pair<ScriptEvent.FieldsValid, EditScriptFragmentViewModel2>): PrescriptionItem {
        val env = combined.second
        // Throws if the countable or its type list is null, or if the list is empty.
        val productItem = env.productItemTypeCountable!!.productItemTypes!!.first()
        val productId = productItem.id
        val formattedSkuNumber = productItem.partNumber
        val formattedProductName = productItem.name
        val productImage = productItem.thumbnailUrl
        val prescriptionType = parent.outer.outer.prescriptionType
        val inventoryProductType = parent.outer.outer.productType
        val unitWholesalePrice = productItem.clinicPrice
        // A quantity that is not an integer, such as "2.5", throws NumberFormatException.
        val quantity = env.quantity.toInt()

        val expirationDate = if (env.noExpirationChecked) {
            null
        } else {
            env.expirationDate
        }

        // Unlimited refills become null refills; otherwise the refills text must parse as an
        // integer.
        val refills = if (env.unlimitedRefills) {
            null
        } else {
            env.refills.toInt()
        }


        val unlimitedRefills = env.unlimitedRefills
        val usageInstructions = env.usageInstructions
        val notesToPharmacist = env.notesToPharmacist
        val compoundReasons = env.compoundReasons
        // The other-reason text is kept only when OTHER is among the compound reasons.
        val brivaDorOther = if (compoundReasons?.contains(RejectionReason.OTHER) == true) {
            env.brivaDorOtherText
        } else {
            null
        }
        return PrescriptionItem(productId, formattedSkuNumber, formattedProductName, productImage,
                prescriptionType, inventoryProductType, unitWholesalePrice, quantity, expirationDate, env.noExpirationChecked,
                refills, unlimitedRefills, usageInstructions, notesToPharmacist, compoundReasons, brivaDorOther)
    }
}
