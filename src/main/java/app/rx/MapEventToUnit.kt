/*
 * Replaces Loading with Cleared so the reducer sets the load-more flag, not the first-load flag;
 * every other event passes through unchanged.
 */
package app.rx

import app.state.UserEvent
import hi.f_2

object MapEventToUnit : f_2<UserEvent, UserEvent> {
    override fun c(event: UserEvent): UserEvent {
        return if (event is UserEvent.Loading) UserEvent.Cleared else event
    }
}
