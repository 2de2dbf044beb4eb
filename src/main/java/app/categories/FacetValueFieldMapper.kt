/*
 * Lets a list reader decode each element of a facet's values list as one Value, via
 * FacetValueMapper.
 */
package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

object FacetValueFieldMapper : (ResponseReader.ListItemReader) -> GetProductCategoriesQuery.Value {
    override fun invoke(reader: ResponseReader.ListItemReader): GetProductCategoriesQuery.Value {
        return reader.readObject(FacetValueMapper) as GetProductCategoriesQuery.Value
    }
}
