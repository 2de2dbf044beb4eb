/*
 * Reduces the draft-order update response to a Result carrying the updated order's id from its
 * orderDetails fragment; a null at any step passes null data to toResult.
 */
package app.mapping

import app.draftorder2.UpdateDraftOrderMutation
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import app.mapper3.ModelMappers
import ei.*

internal object ResponseCodeMapper : Function<Response<UpdateDraftOrderMutation.Data>, Result<String>> {

    override fun apply(input: Response<UpdateDraftOrderMutation.Data>): Result<String> = toResult(

        input = input, data = input.data?.draftOrderUpdate?.order?.fragments?.orderDetails?.id)
}
