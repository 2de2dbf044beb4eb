package app.mapping

import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation
import app.mapper3.ModelMappers
import app.support.AppHelpers
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseDrugMapper : f_2<o_2<DraftOrderCompletePayNowApproveNowMutation.Data>, Result<InPersonDrugData?>> {

    /**
     * toPrescription runs only when orderDetails is present; any null link in the chain gives null
     * data instead.
     */
    override fun c(input: o_2<DraftOrderCompletePayNowApproveNowMutation.Data>): Result<InPersonDrugData?> = ModelMappers.toResult(

        input = input, data = input.b?.draftOrderCompletePayNowApproveNow?.order?.fragments?.orderDetails?.let { rxFragment -> AppHelpers.toPrescription(rx = rxFragment) })
}
