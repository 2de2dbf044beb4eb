/*
 * Maps the view model to a Boolean that tells whether a prescription is loaded, instead of
 * filtering on that test.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object PrescriptionPresenceMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return vm.prescription != null
    }
}
