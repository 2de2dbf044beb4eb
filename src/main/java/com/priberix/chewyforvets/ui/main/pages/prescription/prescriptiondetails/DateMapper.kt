/*
 * Wraps the prescription's expiration date in an Optional, so a missing prescription or date still
 * yields a non-null value.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import result.Optional
import hi.f_2
import app.prescription2.PrescriptionDetailsViewModel

object DateMapper : f_2<Any, Any> {
    override fun c(vmObj: Any?): Any {
        val vm = vmObj as PrescriptionDetailsViewModel
        return Optional(vm.prescription?.expirationDate)
    }
}
