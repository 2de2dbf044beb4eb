/*
 * Emits the negation of updatePrescriptionInProgress, so true means no prescription update is
 * running.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object NotUpdatingMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return !vm.updatePrescriptionInProgress
    }
}
