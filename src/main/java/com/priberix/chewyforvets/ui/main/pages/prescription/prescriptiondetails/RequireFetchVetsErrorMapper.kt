/*
 * Returns fetchVetsError, which must be set beforehand; when it is null, !! throws a
 * NullPointerException.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object RequireFetchVetsErrorMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.fetchVetsError!!
    }
}
