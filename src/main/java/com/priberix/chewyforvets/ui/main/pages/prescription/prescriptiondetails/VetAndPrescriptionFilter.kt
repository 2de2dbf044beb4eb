/*
 * Passes only when both a vet and a prescription are set; if either one is missing, it returns
 * false.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object VetAndPrescriptionFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.vet != null && vm.prescription != null
    }
}
