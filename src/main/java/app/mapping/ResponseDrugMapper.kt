/*
 * Maps the pay-now, approve-now draft-order completion response to a Result of InPersonDrugData,
 * converting the order's orderDetails fragment through toOrderDetailsData, or passing null data if
 * it is absent.
 */
package app.mapping

import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation
import app.mapper3.ModelMappers
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ResponseDrugMapper : Function<Response<DraftOrderCompletePayNowApproveNowMutation.Data>, Result<InPersonDrugData>> {

    override fun apply(input: Response<DraftOrderCompletePayNowApproveNowMutation.Data>): Result<InPersonDrugData> = toResult(

        input = input, data = input.data?.draftOrderCompletePayNowApproveNow?.order?.fragments?.orderDetails?.let { rxFragment -> rxFragment.toOrderDetailsData() })
}
