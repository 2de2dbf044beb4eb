/*
 * Replaces OrderResult.Ready with OrderResult.Paused, which ViewModelReducer treats as refreshing.
 * Other values pass through unchanged.
 */
package app.prescription.history

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object ResultUnwrapper : Function<Any, Any> {
    override fun apply(_event: Any): Any {
        return if (_event is OrderResult.Ready) OrderResult.Paused else _event
    }
}
