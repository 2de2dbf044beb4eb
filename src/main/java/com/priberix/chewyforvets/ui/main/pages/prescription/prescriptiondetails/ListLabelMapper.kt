/*
 * Pairs the updated compounding reasons, which must be non-null or !! throws, with the reason
 * comment, which passes through unchanged.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object ListLabelMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return Pair(vm.updatedCompoundingReasons!!, vm.updatedCompoundingReasonComment)
    }
}
