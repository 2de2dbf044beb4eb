/*
 * Ignores its input and turns every value into the same DismissedEvent.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionEvent

object EmptyStateMapper : f_2<Any, Any> {
    override fun c(arg: Any?): Any {
        return PrescriptionEvent.DismissedEvent
    }
}
