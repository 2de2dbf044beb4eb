/*
 * Maps the view model to its inProgress value without changing it; nothing else in the model is
 * read.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object InProgressMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.inProgress
    }
}
