package app.order.sync

import app.order.state.PrescriptionState
import com.priberix.domain.order.dto.DraftOrderLine
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

class DraftLineActionMapper<T, R>(
    val outer: OrderFacade.UpdateLineFunction
) : Function<Result<DraftOrderLine>, R> {

    /**
     * On success the variant comes from the outer action, not from the response; the action
     * must carry one.
     */
    override fun apply(result: Result<DraftOrderLine>): R = when (result) {
        is Result.Success -> PrescriptionState.Added(
            draftOrderLine = result.value,
            variantSummary = outer.action.variant!!
        ) as R

        is Result.Failure -> PrescriptionState.Error(
            error = result.throwable
        ) as R
    }
}
