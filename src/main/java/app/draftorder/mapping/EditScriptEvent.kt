/*
 * Text fields reach the presenter as the raw strings typed, toggles as Booleans, and the three
 * buttons as data-free singleton objects.
 */
package app.draftorder.mapping

import app.sigcode.SigCode
import presenter.UiEvent

/**
 * What the v1 line editor sends its presenter: the form's changes, its buttons, and the sig-code
 * setting and list.
 */
sealed class EditScriptEvent : UiEvent {
    /**
     * Quantity, date and refills arrive as the field's text, not as parsed values.
     */
    data class QuantityChangedEvent(val quantity: String) : EditScriptEvent()
    data class DateChangedEvent(val date: String) : EditScriptEvent()
    data class RefillsChangedEvent(val refills: String) : EditScriptEvent()
    data class UnlimitedRefillsChangedEvent(val unlimitedRefills: Boolean) : EditScriptEvent()
    data class UsageInstructionsChangedEvent(val usageInstructions: String) : EditScriptEvent()
    data class NotesToPharmacistChangedEvent(val notesToPharmacist: String) : EditScriptEvent()
    data class ShowEltaRaChangedEvent(val setting: Boolean?) : EditScriptEvent() {
        /**
         * Null counts as off, so only an explicit true enables the setting.
         */
        val enabled: Boolean get() = setting == true
    }
    data class EltaRaChangedEvent(val eltaRa: List<SigCode>) : EditScriptEvent()
    /**
     * Buttons carry no data, so one shared instance serves every click.
     */
    object SaveClickedEvent : EditScriptEvent()
    object CancelClickedEvent : EditScriptEvent()
    object BackClickedEvent : EditScriptEvent()
}
