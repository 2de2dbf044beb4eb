package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns whatever reader.b produces with MeataPaginationMapper; no checks are added.
 */
val ResultMapper2: (ResponseReader.ListItemReader) -> OrderOperation.MeataPagination =
    { reader ->
        reader.readObject(
            MeataPaginationMapper
        )
    }
