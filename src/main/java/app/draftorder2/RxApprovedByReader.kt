/*
 * Reads a single list element as an object through LinkedObjectMapper, typed as
 * DraftOrderCompletePayNowApproveLaterMutation.Error.
 */
package app.draftorder2

import app.draftorder2.DraftOrderCompletePayNowApproveLaterMutation.Error
import com.apollographql.apollo.api.internal.ResponseReader

object RxApprovedByReader : (ResponseReader.ListItemReader) -> Error {
    override fun invoke(reader: ResponseReader.ListItemReader): Error {
        return reader.readObject(LinkedObjectMapper)
    }
}
