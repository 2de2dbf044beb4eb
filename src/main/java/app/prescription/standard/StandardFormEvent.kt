package app.prescription.standard

import app.prescription.ui.PrescriptionEvent

/** The standard form's edits: the prescription form events it shares with the compound form. */
object StandardFormEvent {
    typealias QuantityChangedEvent = PrescriptionEvent.QuantityChangedEvent
    typealias ExpirationDateChangedEvent = PrescriptionEvent.ExpirationDateChangedEvent
    typealias RefillsChangedEvent = PrescriptionEvent.RefillsChangedEvent
    typealias UnlimitedRefillsChangedEvent = PrescriptionEvent.UnlimitedRefillsChangedEvent
    typealias UsageInstructionsChangedEvent = PrescriptionEvent.UsageInstructionsChangedEvent
    typealias NotesToPharmacistChangedEvent = PrescriptionEvent.NotesToPharmacistChangedEvent
}
