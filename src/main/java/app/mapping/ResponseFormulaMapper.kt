package app.mapping

import app.draftorder2.DraftOrderCompletePayLaterApproveNowMutation
import app.mapper3.ModelMappers
import app.support.AppHelpers
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseFormulaMapper : f_2<o_2<DraftOrderCompletePayLaterApproveNowMutation.Data>, Result<InPersonDrugData?>> {

    /**
     * This path goes through the field named result, not a draftOrderComplete field; any null link
     * gives null data.
     */
    override fun c(input: o_2<DraftOrderCompletePayLaterApproveNowMutation.Data>): Result<InPersonDrugData?> = ModelMappers.toResult(

        input = input, data = input.b?.result?.order?.fragments?.orderDetails?.let { rxFragment -> AppHelpers.toPrescription(rx = rxFragment) })
}
