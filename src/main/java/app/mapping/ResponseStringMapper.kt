/*
 * Reduces the draft-order delete response to a Result carrying the deleted order's id, read
 * straight from order without a fragment; a null along the path passes null data.
 */
package app.mapping

import app.draftorder2.DraftOrderDeleteMutation
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import app.mapper3.ModelMappers
import ei.*

internal object ResponseStringMapper : Function<Response<DraftOrderDeleteMutation.DraftOrderDeleteData>, Result<String>> {

    override fun apply(input: Response<DraftOrderDeleteMutation.DraftOrderDeleteData>): Result<String> = toResult(
        input = input, data = input.data?.draftOrderDelete?.order?.id)
}
