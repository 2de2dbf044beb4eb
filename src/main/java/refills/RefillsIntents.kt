package refills

import app.prescription.editor.FormTextMapper
import app.prescription.ui.PrescriptionEvent

/** The standard form's typed refills. */
val standardRefillsIntentMapper = FormTextMapper { PrescriptionEvent.RefillsChangedEvent(it) }
