/*
 * Maps the view model to updatePrescriptionInProgress without changing it; NotUpdatingMapper emits
 * the negated value.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object UpdateInProgressMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.updatePrescriptionInProgress
    }
}
