/*
 * Wraps changed compounding-reason comment text in a prescription event.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2
import app.prescription2.PrescriptionEvent

object CompoundingCommentEventMapper : f_2<CharSequence, PrescriptionEvent.CompoundingReasonCommentChangedEvent> {
    /**
     * toString keeps a String snapshot rather than the live CharSequence.
     */
    override fun c(s: CharSequence) = PrescriptionEvent.CompoundingReasonCommentChangedEvent(s.toString())
}
