package app.mapping

import app.draftorder2.DraftOrderCreateMutation
import app.mapper3.ModelMappers
import app.support.AppHelpers
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseDosageMapper : f_2<o_2<DraftOrderCreateMutation.Data>, Result<InPersonDrugData?>> {

    /**
     * The order is read from draftOrderCreate; any null link gives null data and skips
     * toPrescription.
     */
    override fun c(input: o_2<DraftOrderCreateMutation.Data>): Result<InPersonDrugData?> = ModelMappers.toResult(

        input = input, data = input.b?.draftOrderCreate?.order?.fragments?.orderDetails?.let { rxFragment -> AppHelpers.toPrescription(rx = rxFragment) })
}
