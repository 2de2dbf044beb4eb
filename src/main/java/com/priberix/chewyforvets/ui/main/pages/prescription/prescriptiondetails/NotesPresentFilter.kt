/*
 * Passes only when updatedCompoundingReasons is non-null, whatever that value holds; a null value
 * rejects the view model.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object NotesPresentFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.updatedCompoundingReasons != null
    }
}
