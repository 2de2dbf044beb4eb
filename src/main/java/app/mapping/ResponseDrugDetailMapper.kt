package app.mapping

import app.draftorder2.DraftOrderCompletePayNowApproveLaterMutation
import app.mapper3.ModelMappers
import app.support.AppHelpers
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseDrugDetailMapper : f_2<o_2<DraftOrderCompletePayNowApproveLaterMutation.Data>, Result<InPersonDrugData?>> {

    /**
     * toPrescription is called only when the whole chain down to orderDetails is non-null;
     * otherwise data is null.
     */
    override fun c(input: o_2<DraftOrderCompletePayNowApproveLaterMutation.Data>): Result<InPersonDrugData?> = ModelMappers.toResult(

        input = input, data = input.b?.draftOrderCompletePayNowApproveLater?.order?.fragments?.orderDetails?.let { rxFragment -> AppHelpers.toPrescription(rx = rxFragment) })
}
