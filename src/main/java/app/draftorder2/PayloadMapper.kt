package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation.DraftOrderCompletePayNowApproveNow as Payload
import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation.Error
import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation.Order as PayloadObject

// The error list is optional; when present, every entry must be present.
internal object PayloadMapper : (ResponseReader) -> Payload {
    /**
     * Only the typename is required. The payload object and the error list may both be null.
     */
    override fun invoke(reader: ResponseReader): Payload {
        val typename = reader.readString(Payload.FIELDS[0])!!
        val payloadObject = reader.readObject<PayloadObject>(Payload.FIELDS[1], FragmentMapper2)
        // A missing list stays null, but a null entry inside a present list throws.
        val errors = reader.readList<Error>(Payload.FIELDS[2], ErrorListMapper)?.map {
            it!!
        }
        return Payload(typename, payloadObject, errors)
    }
}
