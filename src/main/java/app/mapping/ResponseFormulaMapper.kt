/*
 * Maps the pay-later, approve-now draft-order completion response, whose payload field is named
 * result, to a Result of InPersonDrugData. It applies toOrderDetailsData to the orderDetails
 * fragment, and missing data passes null.
 */
package app.mapping

import app.draftorder2.DraftOrderCompletePayLaterApproveNowMutation
import app.mapper3.ModelMappers
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ResponseFormulaMapper : Function<Response<DraftOrderCompletePayLaterApproveNowMutation.Data>, Result<InPersonDrugData>> {

    override fun apply(input: Response<DraftOrderCompletePayLaterApproveNowMutation.Data>): Result<InPersonDrugData> = toResult(

        input = input, data = input.data?.result?.order?.fragments?.orderDetails?.let { rxFragment -> rxFragment.toOrderDetailsData() })
}
