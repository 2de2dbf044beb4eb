/*
 * Builds a mutation Error from three reader fields; only the first is required, and the other two
 * may be null.
 */
package app.draftorder2

import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation.Error
import e1.*

internal object UserMapper : (e1.l_2) -> Error {
    override fun invoke(reader: e1.l_2): Error = Error(
        reader.g(Error.FIELDS[0])!!,
        reader.g(Error.FIELDS[1]),
        reader.g(Error.FIELDS[2])
    )
}
