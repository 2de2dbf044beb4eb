/*
 * Returns the same held event on every call, so Completable.fromCallable can wrap it.
 */
package app.user.repository

import app.state.UserEvent
import java.util.concurrent.Callable

/**
 * Returns the held event.
 */
class UserCallable(val model: UserEvent) : Callable<Any?> {
    override fun call(): UserEvent {
        return model
    }
}
