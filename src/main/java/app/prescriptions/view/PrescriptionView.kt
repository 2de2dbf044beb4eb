/*
 * Defines a prescription view that exposes its root View, shows product-attribute errors with a
 * message, toggles progress, dismisses, and holds the current PrescriptionItem.
 */
package app.prescriptions.view

import android.view.View
import app.draft.model.PrescriptionItem
import data.catalog.ProductAttribute

interface PrescriptionView {
    fun getView(): View?
    fun showErrors(errors: List<ProductAttribute>, message: String)
    fun dismiss()
    fun setInProgress(inProgress: Boolean)
    var prescriptionItem: PrescriptionItem?
}
