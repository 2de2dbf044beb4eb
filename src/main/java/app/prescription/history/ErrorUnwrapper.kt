/*
 * Replaces an OrderResult.Ready with OrderResult.Empty, which ViewModelReducer turns into
 * fetchMoreInProgress. Any other value passes through unchanged.
 */
package app.prescription.history

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object ErrorUnwrapper : Function<Any, Any> {
    override fun apply(_event: Any): Any {
        return if (_event is OrderResult.Ready) OrderResult.Empty else _event
    }
}
