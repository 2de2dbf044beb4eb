/*
 * Wraps each edit of the PIN field's text in a PinChanged event that carries the full current
 * text.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve

import app.obvitro.ApproveEvent

object PinInputMapper : io.reactivex.functions.Function<CharSequence, ApproveEvent> {
    override fun apply(charSequence: CharSequence): ApproveEvent {
        return ApproveEvent.PinChanged(charSequence.toString())
    }
}
