/*
 * Maps the draft-order create response to a Result of InPersonDrugData by converting the created
 * order's orderDetails fragment with toOrderDetailsData, passing null data when any step is
 * missing.
 */
package app.mapping

import app.draftorder2.DraftOrderCreateMutation
import app.mapper3.ModelMappers
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ResponseDosageMapper : Function<Response<DraftOrderCreateMutation.Data>, Result<InPersonDrugData>> {

    override fun apply(input: Response<DraftOrderCreateMutation.Data>): Result<InPersonDrugData> = toResult(

        input = input, data = input.data?.draftOrderCreate?.order?.fragments?.orderDetails?.let { rxFragment -> rxFragment.toOrderDetailsData() })
}
