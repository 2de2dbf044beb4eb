/*
 * Pairs the prescription, which must be non-null or !! throws, with the vet's id, which is null
 * when no vet is set.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object GroupMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return Pair(vm.prescription!!, vm.vet?.id)
    }
}
