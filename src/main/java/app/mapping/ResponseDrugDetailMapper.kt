/*
 * Maps the pay-now, approve-later draft-order completion response to a Result of InPersonDrugData.
 * The order's orderDetails fragment is converted by toOrderDetailsData, and a null along the path
 * passes null to toResult.
 */
package app.mapping

import app.draftorder2.DraftOrderCompletePayNowApproveLaterMutation
import app.mapper3.ModelMappers
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ResponseDrugDetailMapper : Function<Response<DraftOrderCompletePayNowApproveLaterMutation.Data>, Result<InPersonDrugData>> {

    override fun apply(input: Response<DraftOrderCompletePayNowApproveLaterMutation.Data>): Result<InPersonDrugData> = toResult(

        input = input, data = input.data?.draftOrderCompletePayNowApproveLater?.order?.fragments?.orderDetails?.let { rxFragment -> rxFragment.toOrderDetailsData() })
}
