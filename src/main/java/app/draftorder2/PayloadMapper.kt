/*
 * Reads the complete-pay-now-approve-now mutation payload: a required typename, an optional order
 * object through FragmentMapper2, then errors through ErrorListMapper.
 */
package app.draftorder2

import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation.DraftOrderCompletePayNowApproveNow as Payload
import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation.Error
import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation.Order as PayloadObject
import e1.*

// The error list is optional; when present, every entry must be present.
internal object PayloadMapper : (e1.l_2) -> Payload {
    override fun invoke(reader: e1.l_2): Payload {
        val typename = reader.g(Payload.FIELDS[0])!!
        // No !! here, so a null from readObject reaches Payload unchanged.
        val payloadObject = reader.readObject<PayloadObject>(Payload.FIELDS[1], FragmentMapper2)
        // ?.map keeps an absent list as null, and an empty list stays empty.
        val errors = reader.e<Error>(Payload.FIELDS[2], ErrorListMapper)?.map {
            it!!
        }
        return Payload(typename, payloadObject, errors)
    }
}
