/*
 * Replaces UserEvent.Loading with LoadMoreEvent so the reducer sets fetchMoreProgress; every other
 * value passes through unchanged.
 */
package calvara

import io.reactivex.rxjava3.functions.Function
import app.state.UserEvent
import ei.*

object LoadMoreMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (t) {
            is UserEvent.Loading -> TelvoVikEvent.LoadMoreEvent
            else -> t
        }
    }
}
