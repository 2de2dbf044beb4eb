/*
 * Builds a DraftOrderCompletePayNowApproveLaterMutation.Error from three fields read by position
 * with reader.g; FIELDS[0] is asserted non-null and throws if absent, while the other two may be
 * null.
 */
package app.draftorder2

import e1.*

internal object LinkedObjectMapper : (e1.l_2) -> DraftOrderCompletePayNowApproveLaterMutation.Error {
    override fun invoke(reader: e1.l_2): DraftOrderCompletePayNowApproveLaterMutation.Error {
        return DraftOrderCompletePayNowApproveLaterMutation.Error(
            reader.g(DraftOrderCompletePayNowApproveLaterMutation.Error.FIELDS[0])!!,
            reader.g(DraftOrderCompletePayNowApproveLaterMutation.Error.FIELDS[1]),
            reader.g(DraftOrderCompletePayNowApproveLaterMutation.Error.FIELDS[2])
        )
    }
}
