package app.main

import hi.f_2

object PendingBadgeMapper : f_2<Any, Any> {

    override fun c(o: Any): Any {
        // Expects the Boolean from PendingOrdersMapper; any other type makes the cast throw.
        return MainEvent.ShowPendingBadgeChangedEvent(o as Boolean)
    }
}
