package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

object PayloadReader : (ResponseReader) -> DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater {
    /**
     * The field indices 0–2 must follow the COMPANION order.
     */
    override operator fun invoke(reader: ResponseReader): DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater {
        return DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater(
            __typename = reader.readString(DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater.COMPANION[0])!!,
            order = reader.readObject(DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater.COMPANION[1], OrderMapper),
            errors = reader.readList(DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater.COMPANION[2], NestedErrorMapper)?.map { it!! }
        )
    }
}
