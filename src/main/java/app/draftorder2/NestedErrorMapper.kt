/*
 * Reads each errors entry as an object and builds an Error from its three fields, in the order of
 * Error.FIELDS.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one entry of the errors list of a DraftOrderCompletePayLaterApproveLater reply.
 */
object NestedErrorMapper : (ResponseReader.ListItemReader) -> DraftOrderCompletePayLaterApproveLaterMutation.Error {
    override fun invoke(item: ResponseReader.ListItemReader): DraftOrderCompletePayLaterApproveLaterMutation.Error =
        item.readObject { reader ->
            val fields = DraftOrderCompletePayLaterApproveLaterMutation.Error.FIELDS
            // The first field is required, and a null there throws through !!; the second and
            // third may be null.
            DraftOrderCompletePayLaterApproveLaterMutation.Error(
                reader.readString(fields[0])!!,
                reader.readString(fields[1]),
                reader.readString(fields[2])
            )
        }
}
