package mapping

import app.order.state.CompoundReasonsState
import data.display.DisplayItem
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * The fetched categories become the compounding reasons; a failure keeps its throwable.
 */
object CategoriesStateMapper : Function<Result<List<DisplayItem>>, CompoundReasonsState> {
    override fun apply(event: Result<List<DisplayItem>>): CompoundReasonsState = when (event) {
        is Result.Success -> CompoundReasonsState.Success(event.value)
        is Result.Failure -> CompoundReasonsState.Error(event.throwable)
    }
}
