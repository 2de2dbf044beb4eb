/*
 * Checks whether the view model's prescription has both a prescription ID and an Rx number.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object HasPrescriptionIdAndRxNumber : g_2<PrescriptionDetailsViewModel> {
    override fun b(vm: PrescriptionDetailsViewModel): Boolean {
        // A null prescription makes both safe calls null, so the result is false.
        return vm.prescription?.prescriptionId != null && vm.prescription?.rxNumber != null
    }
}
