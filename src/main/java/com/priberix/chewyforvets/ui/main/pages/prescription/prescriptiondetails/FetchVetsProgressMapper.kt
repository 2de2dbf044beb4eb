/*
 * Maps the view model to its fetchVetsInProgress value without changing it; no other state is
 * read.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object FetchVetsProgressMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.fetchVetsInProgress
    }
}
