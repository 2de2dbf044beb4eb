/*
 * Builds one Facet from four fields read by index from Facet.RESPONSE_FIELDS, and decodes the
 * nested values list element by element through FacetValueFieldMapper.
 */
package app.categories

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object FacetMapper : (ResponseReader) -> GetProductCategoriesQuery.Facet {
    override fun invoke(reader: ResponseReader): GetProductCategoriesQuery.Facet {
        // Every read is forced with !!, so a null typename, id, name, values list or list element
        // throws NullPointerException and no partial Facet is built.
        return GetProductCategoriesQuery.Facet(
            __typename = reader.readString(
                GetProductCategoriesQuery.Facet.RESPONSE_FIELDS[0]
            )!!,
            id = reader.readCustomType<String>(
                GetProductCategoriesQuery.Facet.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
            )!!,
            name = reader.readString(
                GetProductCategoriesQuery.Facet.RESPONSE_FIELDS[2]
            )!!,
            values = reader.readList(
                GetProductCategoriesQuery.Facet.RESPONSE_FIELDS[3],
                FacetValueFieldMapper
            )!!.map { it!! }
        )
    }
}
