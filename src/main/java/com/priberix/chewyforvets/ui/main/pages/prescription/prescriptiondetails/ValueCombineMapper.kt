/*
 * Pairs the user, which must be non-null, with a prescription, preferring the result of
 * toPrescription and falling back to the stored prescription.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object ValueCombineMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        val p = if (vm.toPrescription() != null) vm.toPrescription()!! else vm.prescription!!
        return Pair(vm.user!!, p)
    }
}
