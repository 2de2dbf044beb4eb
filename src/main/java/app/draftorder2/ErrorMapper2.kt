package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.UpdateDraftOrderMutation.Error

/**
 * Only __typename is forced non-null; field_ and message pass through as null, matching the
 * nullable FIELDS entries.
 */
val ErrorMapper2: (ResponseReader) -> Error =
    { reader ->
        Error(
            __typename = reader.readString(Error.FIELDS[0])!!,
            field_ = reader.readString(Error.FIELDS[1]),
            message = reader.readString(Error.FIELDS[2])
        )
    }
