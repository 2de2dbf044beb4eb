package compoundview

import app.prescription.editor.FormTextMapper
import app.prescription.ui.NotesErrorObserver
import app.prescription.ui.PrescriptionEvent
import app.prescription.ui.QuantityErrorObserver
import app.prescription.ui.RefillsErrorObserver
import app.prescription.ui.UsageErrorObserver
import app.prescription.ui.ExpirationDateErrorObserver

/* The compound form's fields: typing clears the field's error (app.prescription.ui's observers). */
typealias QuantityTextListener = QuantityErrorObserver<Any>
typealias ExpirationDateListener = ExpirationDateErrorObserver<Any>
typealias RefillsTextListener = RefillsErrorObserver<Any>
typealias UsageInstructionsListener = UsageErrorObserver<Any>
typealias NotesListener = NotesErrorObserver<Any>

val usageInstructionsIntentMapper = FormTextMapper { PrescriptionEvent.UsageInstructionsChangedEvent(it) }

/** The reasons the compounding-reasons screen hands back: the form's reason events. */
object CompoundReasonAction {
    typealias EmitSelectedReasons = PrescriptionEvent.CompoundReasonsChangedEvent
    typealias EmitOtherText = PrescriptionEvent.BrivaDorOtherTextChangedEvent
}
