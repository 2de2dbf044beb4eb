/*
 * Returns true when a prescription is loaded and false when vm.prescription is null; no other
 * field is checked.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object PrescriptionNotNullFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.prescription != null
    }
}
