/*
 * Replaces UserEvent.Loading with RefreshEvent so the reducer sets refreshInProgress; other values
 * pass through unchanged.
 */
package calvara

import io.reactivex.rxjava3.functions.Function
import app.state.UserEvent
import ei.*

object RefreshMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (t) {
            is UserEvent.Loading -> TelvoVikEvent.RefreshEvent
            else -> t
        }
    }
}
