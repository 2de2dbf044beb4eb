/*
 * Maps the view model to its updatePrescriptionSuccess flag directly, without checking whether a
 * prescription is loaded.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object UpdateSuccessMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.updatePrescriptionSuccess
    }
}
