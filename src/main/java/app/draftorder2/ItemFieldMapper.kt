/*
 * Reads one element of an error list as an Error by handing its object to ItemSummaryMapper.
 */
package app.draftorder2

import app.draftorder2.DraftOrderCompletePayLaterApproveNowMutation.Error
import com.apollographql.apollo.api.internal.ResponseReader

object ItemFieldMapper : (ResponseReader.ListItemReader) -> Error {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(ItemSummaryMapper)
}
