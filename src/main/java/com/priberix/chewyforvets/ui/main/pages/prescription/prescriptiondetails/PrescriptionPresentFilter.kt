/*
 * Passes only view models whose prescription is non-null, which is the same check
 * PrescriptionNotNullFilter makes.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object PrescriptionPresentFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.prescription != null
    }
}
