/*
 * Builds the DraftOrderCompletePayLaterApproveLater payload from a reader, using the COMPANION
 * descriptors by index, with OrderMapper for order and NestedErrorMapper for errors.
 */
package app.draftorder2

import e1.*

object PayloadReader : (e1.l_2) -> DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater {
    // __typename must be present (!!), and order and the errors list may be null, but a null
    // element inside a present errors list throws NullPointerException.
    override operator fun invoke(reader: e1.l_2): DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater {
        return DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater(
            __typename = reader.g(DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater.COMPANION[0])!!,
            order = reader.b(DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater.COMPANION[1], OrderMapper),
            errors = reader.e(DraftOrderCompletePayLaterApproveLaterMutation.DraftOrderCompletePayLaterApproveLater.COMPANION[2], NestedErrorMapper)?.map { it!! }
        )
    }
}
