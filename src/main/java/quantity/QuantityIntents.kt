package quantity

import app.prescription.editor.FormTextMapper
import app.welrito.auth.WelriToEvent

/** The vet-diet form's quantity. */
val vetDietQuantityIntentMapper = FormTextMapper { WelriToEvent.QuantityChangedEvent(it) }
