/*
 * Wraps any input's toString text in a DateChangedEvent; a null input becomes the text "null".
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionEvent

object FirstTextWrapMapper : f_2<Any, Any> {
    override fun c(arg: Any?): Any {
        return PrescriptionEvent.DateChangedEvent(arg.toString())
    }
}
