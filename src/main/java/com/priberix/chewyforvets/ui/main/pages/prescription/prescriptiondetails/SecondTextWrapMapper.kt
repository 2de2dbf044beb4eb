/*
 * Wraps the input's toString text in a UsageInstructionsChangedEvent; a null input becomes the
 * text "null".
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionEvent

object SecondTextWrapMapper : f_2<Any, Any> {
    override fun c(arg: Any?): Any {
        return PrescriptionEvent.UsageInstructionsChangedEvent(arg.toString())
    }
}
