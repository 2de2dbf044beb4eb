package expiration

import app.prescription.editor.FormTextMapper
import app.prescription.ui.PrescriptionEvent

/** The compound form's expiry date. */
val compoundExpirationDateIntentMapper = FormTextMapper { PrescriptionEvent.ExpirationDateChangedEvent(it) }
