package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as a NodeAttribute through reviewState.
 */
val fieldAdapter: (ResponseReader.ListItemReader) -> ProductItemsSearchQuery.NodeAttribute? = { reader ->
    reader.readObject<ProductItemsSearchQuery.NodeAttribute>(reviewState)
}
