/*
 * Wraps each biometric sign-in value in a fingerprint-change event; a non-Boolean input throws on
 * the cast.
 */
package app.main

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object FingerprintMapper : Function<Any?, Any> {

    override fun apply(o: Any?): Any {
        return MainEvent.UseFingerprintLoginChangedEvent(o as Boolean)
    }
}
