package app.clientdetails

import hi.f_2
import app.state.UserEvent

// Maps the loading state to the empty state and passes every other state through.
object ActionNormalizer : f_2<UserEvent, UserEvent> {
    /**
     * Nothing after this mapper receives a Loading value.
     */
    override fun c(event: UserEvent): UserEvent =
        when (event) {
            is UserEvent.Loading -> UserEvent.Empty
            else -> event
        }
}
