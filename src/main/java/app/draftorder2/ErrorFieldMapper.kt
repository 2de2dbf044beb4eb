package app.draftorder2

import app.draftorder2.UpdateDraftOrderMutation.Error

/**
 * Used for each element of the errors list in DraftOrderUpdateMapper; every element is built by
 * ErrorMapper2.
 */
val ErrorFieldMapper: (e1.l_2.a_2) -> Error =
    { reader ->
        reader.b(
            ErrorMapper2
        )
    }
