package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.UpdateDraftOrderMutation.Error
import e1.*

/**
 * Used for each element of the errors list in DraftOrderUpdateMapper; every element is built by
 * ErrorMapper2.
 */
val ErrorFieldMapper: (ResponseReader.ListItemReader) -> Error =
    { reader ->
        reader.b(
            ErrorMapper2
        )
    }
