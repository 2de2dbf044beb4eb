package app.draftorder2

import app.draftorder2.UpdateDraftOrderMutation.Error
import e1.*

/**
 * Only __typename is forced non-null; field_ and message pass through as null, matching the
 * nullable FIELDS entries.
 */
val ErrorMapper2: (e1.l_2) -> Error =
    { reader ->
        Error(
            __typename = reader.g(Error.FIELDS[0])!!,
            field_ = reader.g(Error.FIELDS[1]),
            message = reader.g(Error.FIELDS[2])
        )
    }
