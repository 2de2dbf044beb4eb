/*
 * Maps the pay-later, approve-later draft-order completion response to a Result of
 * InPersonDrugData, converting the order's orderDetails fragment with toOrderDetailsData; a
 * missing order or fragment gives null data.
 */
package app.mapping

import app.draftorder2.DraftOrderCompletePayLaterApproveLaterMutation
import app.mapper3.ModelMappers
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ResponseDiagnosisMapper : Function<Response<DraftOrderCompletePayLaterApproveLaterMutation.Data>, Result<InPersonDrugData>> {

    override fun apply(input: Response<DraftOrderCompletePayLaterApproveLaterMutation.Data>): Result<InPersonDrugData> = toResult(

        input = input, data = input.data?.draftOrderCompletePayLaterApproveLater?.order?.fragments?.orderDetails?.let { rxFragment -> rxFragment.toOrderDetailsData() })
}
