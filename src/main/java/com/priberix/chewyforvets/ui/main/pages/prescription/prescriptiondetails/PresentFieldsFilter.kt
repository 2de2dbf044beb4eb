/*
 * Passes only when both a prescription and a user are set; if either one is null, the view model
 * is rejected.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object PresentFieldsFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.prescription != null && vm.user != null
    }
}
