package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object ListPairMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        // eltaRa must be non-null or this throws; the enabled flag is passed through unchecked.
        return Pair(vm.eltaRaEnabled, vm.eltaRa!!)
    }
}
