/*
 * Passes only when an error is set and no prescription is loaded; an error that comes with a
 * prescription is rejected.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object ErrorWithoutPrescriptionFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.error != null && vm.prescription == null
    }
}
