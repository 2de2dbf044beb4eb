/*
 * Four listeners and two mappers serve the standard prescription form: each listener empties one
 * input's error through the view's binding and ignores the value it is given, and each mapper
 * wraps text in a PrescriptionEvent.
 */
package standardview

import app.binding.*
import app.prescription.editor.FormTextMapper
import app.prescription.ui.PrescriptionEvent
import com.priberix.chewyforvets.ui.main.views.prescription.standard.StandardPrescriptionView

/* The standard form's fields: typing clears the field's error; the text becomes the form event. */

class QuantityTextListener(private val view: StandardPrescriptionView) : hi.e<Any> {
    override fun e(t: Any) { view.binding.quantityTextInputLayout.error = "" }
}

class ExpirationDateListener(private val view: StandardPrescriptionView) : hi.e<Any> {
    override fun e(t: Any) { view.binding.expirationDateContainer.error = "" }
}

class RefillsTextListener(private val view: StandardPrescriptionView) : hi.e<Any> {
    override fun e(t: Any) { view.binding.refillsTextInputLayout.error = "" }
}

class UsageInstructionsListener(private val view: StandardPrescriptionView) : hi.e<Any> {
    override fun e(t: Any) { view.binding.usageInstructionsContainer.error = "" }
}

val quantityIntentMapper = FormTextMapper { PrescriptionEvent.QuantityChangedEvent(it) }
/**
 * Refills text maps through standardRefillsIntentMapper in the refills package; usage instructions
 * get no mapper here.
 */
val expirationDateIntentMapper = FormTextMapper { PrescriptionEvent.ExpirationDateChangedEvent(it) }
