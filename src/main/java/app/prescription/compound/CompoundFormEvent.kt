/*
 * Gathers the compound form's edit events under one object. Each alias is the PrescriptionEvent
 * class itself, not a new type, so a check on a PrescriptionEvent type matches an event built
 * through this name.
 */
package app.prescription.compound

import app.prescription.ui.PrescriptionEvent

/** The compound form's edits (app.prescription.ui.PrescriptionEvent). */
object CompoundFormEvent {
    typealias QuantityChangedEvent = PrescriptionEvent.QuantityChangedEvent
    typealias ExpirationDateChangedEvent = PrescriptionEvent.ExpirationDateChangedEvent
    typealias RefillsChangedEvent = PrescriptionEvent.RefillsChangedEvent
    typealias UnlimitedRefillsChangedEvent = PrescriptionEvent.UnlimitedRefillsChangedEvent
    typealias UsageInstructionsChangedEvent = PrescriptionEvent.UsageInstructionsChangedEvent
    typealias NotesToPharmacistChangedEvent = PrescriptionEvent.NotesToPharmacistChangedEvent
    /**
     * These two aliases are the compound form's own, and the standard form's set has neither of
     * them.
     */
    typealias CompoundReasonsChangedEvent = PrescriptionEvent.CompoundReasonsChangedEvent
    typealias BrivaDorOtherTextChangedEvent = PrescriptionEvent.BrivaDorOtherTextChangedEvent
}
