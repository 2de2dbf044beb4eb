/*
 * Hands back the view model's error as it is; the result is null when no error is set.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object ErrorMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any? {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.error
    }
}
