package app.main

import hi.f_2
import user.CurrentUser

object UserMapper : f_2<Any, Any> {

    override fun c(o: Any): Any {
        // Input must be a CurrentUser; any other type makes the cast throw.
        return MainEvent.CurrentUserChangedEvent(o as CurrentUser)
    }
}
