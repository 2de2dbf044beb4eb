package calvara

import app.state.UserEvent

object RefreshMapper : hi.f_2<Any, Any> {
    /**
     * Turns Loading into RefreshEvent, so a retry sets refreshInProgress instead of
     * fetchInProgress.
     */
    override fun c(t: Any): Any {
        return when (t) {
            is UserEvent.Loading -> TelvoVikEvent.RefreshEvent
            else -> t
        }
    }
}
