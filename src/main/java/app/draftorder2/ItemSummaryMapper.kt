/*
 * Builds an Error from three string fields in FIELDS order; only the first is asserted non-null,
 * and the other two may be null.
 */
package app.draftorder2

import app.draftorder2.DraftOrderCompletePayLaterApproveNowMutation.Error
import com.apollographql.apollo.api.internal.ResponseReader

object ItemSummaryMapper : (ResponseReader) -> Error {
    override fun invoke(reader: ResponseReader) = Error(
        reader.readString(Error.FIELDS[0])!!,
        reader.readString(Error.FIELDS[1]),
        reader.readString(Error.FIELDS[2])
    )
}
