package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

internal object LinkedObjectMapper : (ResponseReader) -> DraftOrderCompletePayNowApproveLaterMutation.Error {
    override fun invoke(reader: ResponseReader): DraftOrderCompletePayNowApproveLaterMutation.Error {
        // Values go in FIELDS order. Only the first is required, and !! throws if it is null.
        return DraftOrderCompletePayNowApproveLaterMutation.Error(
            reader.readString(DraftOrderCompletePayNowApproveLaterMutation.Error.FIELDS[0])!!,
            reader.readString(DraftOrderCompletePayNowApproveLaterMutation.Error.FIELDS[1]),
            reader.readString(DraftOrderCompletePayNowApproveLaterMutation.Error.FIELDS[2])
        )
    }
}
