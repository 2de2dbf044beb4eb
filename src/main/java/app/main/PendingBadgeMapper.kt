/*
 * Wraps a Boolean in an event that shows or hides the pending badge; other input types throw.
 */
package app.main

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object PendingBadgeMapper : Function<Any, Any> {

    override fun apply(o: Any): Any {
        return MainEvent.ShowPendingBadgeChangedEvent(o as Boolean)
    }
}
