package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation.Error

internal object UserMapper : (ResponseReader) -> Error {
    /**
     * The first field is required and throws if null. The other two may be null.
     */
    override fun invoke(reader: ResponseReader): Error = Error(
        reader.readString(Error.FIELDS[0])!!,
        reader.readString(Error.FIELDS[1]),
        reader.readString(Error.FIELDS[2])
    )
}
