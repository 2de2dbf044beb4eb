package app.mapping

import app.adapter.ApiResponse
import app.draftorder2.DraftOrderLineDeleteMutation
import hi.f_2

object OptionalStringMapper : f_2 {
    override fun c(source: Any): Any {
        // The cast in the first argument smart-casts source for the second, so argument order
        // matters.
        @Suppress("UNCHECKED_CAST")
        return toResult(
            source as ApiResponse<DraftOrderLineDeleteMutation.DraftOrderLineDeleteData>,
            source.data?.draftOrderLineDelete?.orderLine?.id
        )
    }
}
