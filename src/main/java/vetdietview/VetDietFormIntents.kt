package vetdietview

import app.welrito.auth.ExpirationDateErrorObserver
import app.welrito.auth.QuantityErrorObserver
import app.welrito.auth.RefillsErrorObserver
import app.welrito.auth.RefillsFactory
import app.welrito.auth.SharedFactories

/* The vet-diet form's fields: typing clears the field's error (app.welrito.auth's observers). */
typealias QuantityTextListener = QuantityErrorObserver<Any>
typealias ExpirationDateListener = ExpirationDateErrorObserver<Any>
typealias RefillsTextListener = RefillsErrorObserver<Any>

/** The typed expiry and refills as the form's events (app.welrito.auth's mappers). */
val expirationDateIntentMapper = SharedFactories.INSTANCE
val refillsIntentMapper = RefillsFactory.INSTANCE
