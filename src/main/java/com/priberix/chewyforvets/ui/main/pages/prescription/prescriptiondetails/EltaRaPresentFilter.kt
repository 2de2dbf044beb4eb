package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object EltaRaPresentFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        // Only null is rejected; eltaRaEnabled is not consulted here.
        return vm.eltaRa != null
    }
}
