package app.mapping

import com.apollographql.apollo.api.Response
import app.draftorder2.DraftOrderLineDeleteMutation
import io.reactivex.rxjava3.functions.Function

object OptionalStringMapper : Function<Any, Any> {
    override fun apply(source: Any): Any {
        // The cast in the first argument smart-casts source for the second, so argument order
        // matters.
        @Suppress("UNCHECKED_CAST")
        return toResult(
            source as Response<DraftOrderLineDeleteMutation.Data>,
            source.data?.draftOrderLineDelete?.orderLine?.id
        )
    }
}
