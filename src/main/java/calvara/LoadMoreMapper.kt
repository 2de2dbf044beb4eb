package calvara

import app.state.UserEvent

object LoadMoreMapper : hi.f_2<Any, Any> {
    /**
     * Turns Loading into LoadMoreEvent, so the reducer appends the next page instead of replacing
     * the list.
     */
    override fun c(t: Any): Any {
        return when (t) {
            is UserEvent.Loading -> TelvoVikEvent.LoadMoreEvent
            else -> t
        }
    }
}
