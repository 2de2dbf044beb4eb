package app.categories

import app.categories.ProductItemsSearchQuery.Prices
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as Prices through offerAdapter.
 */
val offerFieldAdapter: (ResponseReader.ListItemReader) -> Prices? = { reader ->
    reader.readObject<Prices>(offerAdapter)
}
