/*
 * Prescription edit events, each a UiEvent carrying one field's new value; quantity, expiration
 * date and refills arrive as Strings, so any parsing happens wherever the events are handled.
 */
package app.prescription.ui

import presenter.UiEvent
import prescriptions.RejectionReason

sealed class PrescriptionEvent : UiEvent {
    data class QuantityChangedEvent(val quantity: String) : PrescriptionEvent()

    data class ExpirationDateChangedEvent(val expirationDate: String) : PrescriptionEvent()

    data class RefillsChangedEvent(val refills: String) : PrescriptionEvent()

    data class UnlimitedRefillsChangedEvent(val unlimitedRefills: Boolean) : PrescriptionEvent()

    data class UsageInstructionsChangedEvent(val usageInstructions: String) : PrescriptionEvent()

    data class NotesToPharmacistChangedEvent(val notesToPharmacist: String) : PrescriptionEvent()

    /**
     * Carries the whole list of RejectionReason values, not a single added or removed reason.
     */
    data class CompoundReasonsChangedEvent(val compoundReasons: List<RejectionReason>) : PrescriptionEvent()

    /**
     * The text is nullable, so null can be sent as well as a string.
     */
    data class BrivaDorOtherTextChangedEvent(val otherText: String?) : PrescriptionEvent()
}
