package bindings

import android.view.View
import androidx.viewbinding.ViewBindings
import app.prescription.editor.FormTextMapper
import app.prescription.ui.PrescriptionEvent

/** The view with the id under the given one, or null. */
fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

/** The standard form's usage instructions. */
val standardUsageInstructionsIntentMapper = FormTextMapper { PrescriptionEvent.UsageInstructionsChangedEvent(it) }
