package app.mapping

import app.draftorder2.DraftOrderCompletePayLaterApproveLaterMutation
import app.mapper3.ModelMappers
import app.support.AppHelpers
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseDiagnosisMapper : f_2<o_2<DraftOrderCompletePayLaterApproveLaterMutation.Data>, Result<InPersonDrugData?>> {

    override fun c(input: o_2<DraftOrderCompletePayLaterApproveLaterMutation.Data>): Result<InPersonDrugData?> = ModelMappers.toResult(

        input = input, data = input.b?.draftOrder?.order?.fragments?.orderDetails?.let { rxFragment -> AppHelpers.toPrescription(rx = rxFragment) })
}
