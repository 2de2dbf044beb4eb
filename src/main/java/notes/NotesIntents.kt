package notes

import app.prescription.editor.FormTextMapper
import app.prescription.ui.PrescriptionEvent

/** The standard form's notes to the pharmacist. */
val standardNotesIntentMapper = FormTextMapper { PrescriptionEvent.NotesToPharmacistChangedEvent(it) }
