/*
 * Wraps each CurrentUser in a user-change event; any other input type throws on the cast.
 */
package app.main

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import user.CurrentUser
import ei.*

object UserMapper : Function<Any, Any> {

    override fun apply(o: Any): Any {
        return MainEvent.CurrentUserChangedEvent(o as CurrentUser)
    }
}
