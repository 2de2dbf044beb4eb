/*
 * Returns true only when fetchVetsError holds an error, and false when fetchVetsError is null.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2
import app.prescription2.PrescriptionDetailsViewModel

object FetchVetsErrorFilter : g_2<Any> {
    override fun b(vmObj: Any?): Boolean {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.fetchVetsError != null
    }
}
