/*
 * Passes only when the prescription update succeeded and a prescription is present; a success with
 * a null prescription is rejected.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object UpdatedPrescriptionFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.updatePrescriptionSuccess && vm.prescription != null
    }
}
