/*
 * Reads the id of the order line removed by a draft-order line-delete mutation, and hands it to
 * toResult together with the response; the id is null when any level of the data is missing.
 */
package app.mapping

import app.adapter.ApiResponse
import com.apollographql.apollo.api.Response
import app.draftorder2.DraftOrderLineDeleteMutation
import io.reactivex.rxjava3.functions.Function
import result.Result
import hi.f_2

object OptionalStringMapper : Function<Any, Result<String>> {
    override fun apply(source: Any): Result<String> {
        @Suppress("UNCHECKED_CAST")
        return toResult(
            source as Response<DraftOrderLineDeleteMutation.Data>,
            source.data?.draftOrderLineDelete?.orderLine?.id
        )
    }
}
