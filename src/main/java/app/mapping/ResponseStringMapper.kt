package app.mapping

import app.draftorder2.DraftOrderDeleteMutation
import app.mapper3.ModelMappers
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseStringMapper : f_2<o_2<DraftOrderDeleteMutation.DraftOrderDeleteData>, Result<String?>> {

    /**
     * Only the order id is kept; data is null if any link up to order is null.
     */
    override fun c(input: o_2<DraftOrderDeleteMutation.DraftOrderDeleteData>): Result<String?> = ModelMappers.toResult(
        input = input, data = input.b?.draftOrderDelete?.order?.id)
}
