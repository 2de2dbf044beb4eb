/*
 * Ignores its first argument and builds a Triple from the view model: the unchanged flag,
 * vet-update success, and whether no prescription update is running.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.b_2
import app.prescription2.PrescriptionDetailsViewModel

object FormStateCombiner : b_2<Any, Any, Any> {
    override fun a(item: Any?, vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return Triple(vm.isPrescriptionUnchanged, vm.updateVetSuccessful, !vm.updatePrescriptionInProgress)
    }
}
