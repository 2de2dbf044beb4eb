package app.main

import hi.f_2

object FingerprintMapper : f_2<Any, Any> {

    override fun c(o: Any): Any {
        // Input must be a Boolean; any other type makes the cast throw.
        return MainEvent.UseFingerprintLoginChangedEvent(o as Boolean)
    }
}
