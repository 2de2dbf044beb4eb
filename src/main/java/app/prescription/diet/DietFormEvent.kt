/*
 * Gathers the diet form's edit events as aliases of the WelriToEvent classes, so each one is that
 * same class.
 */
package app.prescription.diet

import app.welrito.auth.WelriToEvent

/** The vet-diet authorization form's edits (app.welrito.auth.WelriToEvent). */
object DietFormEvent {
    typealias QuantityChangedEvent = WelriToEvent.QuantityChangedEvent
    typealias ExpirationDateChangedEvent = WelriToEvent.ExpirationDateChangedEvent
    /**
     * The alias name ends in Changed, but the class it names is NoExpirationCheckedEvent.
     */
    typealias NoExpirationChangedEvent = WelriToEvent.NoExpirationCheckedEvent
    typealias RefillsChangedEvent = WelriToEvent.RefillsChangedEvent
    typealias UnlimitedRefillsChangedEvent = WelriToEvent.UnlimitedRefillsChangedEvent
}
