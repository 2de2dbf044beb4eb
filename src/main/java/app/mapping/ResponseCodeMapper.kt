package app.mapping

import app.draftorder2.UpdateDraftOrderMutation
import app.mapper3.ModelMappers
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseCodeMapper : f_2<o_2<UpdateDraftOrderMutation.Data>, Result<String?>> {

    /**
     * Only the order id is kept; any missing link up to orderDetails gives null data.
     */
    override fun c(input: o_2<UpdateDraftOrderMutation.Data>): Result<String?> = ModelMappers.toResult(

        input = input, data = input.b?.draftOrderUpdate?.order?.fragments?.orderDetails?.id)
}
