/*
 * Ignores its first argument and pairs the vet's id with the prescription; both must be non-null
 * or !! throws.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.b_2
import app.prescription2.PrescriptionDetailsViewModel

object TitleZipBinder : b_2<Any, Any, Any> {
    override fun a(item: Any?, vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return Pair(vm.vet!!.id, vm.prescription!!)
    }
}
