/*
 * Passes a view model only when it carries an error; with no error set it returns false.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object ErrorPresentFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.error != null
    }
}
