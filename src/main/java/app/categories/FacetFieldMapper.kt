/*
 * Lets a list reader decode each element of a facets list as one Facet object, via FacetMapper.
 */
package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

object FacetFieldMapper : (ResponseReader.ListItemReader) -> GetProductCategoriesQuery.Facet {
    override fun invoke(reader: ResponseReader.ListItemReader): GetProductCategoriesQuery.Facet {
        return reader.readObject(FacetMapper) as GetProductCategoriesQuery.Facet
    }

}
