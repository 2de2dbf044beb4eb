/*
 * Builds a Result from the required __typename, an optional order read through
 * OrderLineDataMapper, and an optional error list read item by item with ItemFieldMapper.
 */
package app.draftorder2

import app.draftorder2.DraftOrderCompletePayLaterApproveNowMutation.Result
import com.apollographql.apollo.api.internal.ResponseReader

object ItemsListMapper : (ResponseReader) -> Result {
    override fun invoke(reader: ResponseReader): Result {
        val typename = reader.readString(Result.FIELDS[0])!!
        val order = reader.readObject(Result.FIELDS[1], OrderLineDataMapper)
        // Each list element is asserted non-null; a missing list stays null.
        val error = reader.readList(Result.FIELDS[2], ItemFieldMapper)?.map { it!! }
        return Result(typename, order as DraftOrderCompletePayLaterApproveNowMutation.Order?, error)
    }
}
