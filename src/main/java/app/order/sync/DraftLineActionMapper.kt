package app.order.sync

import app.order.state.PrescriptionState
import com.priberix.domain.order.dto.DraftOrderLine
import hi.f_2
import result.Result

class DraftLineActionMapper<T, R>(
    val outer: OrderFacade.UpdateLineFunction
) : f_2<Result<DraftOrderLine>, R> {

    /**
     * On success the variant comes from the outer action, not from the response.
     */
    override fun c(result: Result<DraftOrderLine>): R = when (result) {
        is Result.Success -> PrescriptionState.Added(
            draftOrderLine = result.value,
            variantSummary = outer.action.variant
        ) as R

        is Result.Failure -> PrescriptionState.Error(
            error = result.throwable
        ) as R
    }
}
