package zentelor

import app.state.UserEvent
import io.reactivex.functions.Function

/**
 * Every UserEvent other than Loading passes through unchanged.
 */
internal object DismissMapper :
    Function<UserEvent, Any> {
    // Loading of a further page is reported as Cleared
    override fun apply(event: UserEvent): Any =
        if (event is UserEvent.Loading) UserEvent.Cleared else event
}
