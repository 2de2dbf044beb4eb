/*
 * Builds one facet Value from three required fields read by index: typename, id through the ID
 * custom scalar adapter, and name.
 */
package app.categories

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object FacetValueMapper : (ResponseReader) -> GetProductCategoriesQuery.Value {
    override fun invoke(reader: ResponseReader): GetProductCategoriesQuery.Value {
        // Each read uses !!, so a null field throws NullPointerException instead of yielding a
        // partial Value.
        return GetProductCategoriesQuery.Value(
            __typename = reader.readString(
                GetProductCategoriesQuery.Value.RESPONSE_FIELDS[0]
            )!!,
            id = reader.readCustomType<String>(
                GetProductCategoriesQuery.Value.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
            )!!,
            name = reader.readString(
                GetProductCategoriesQuery.Value.RESPONSE_FIELDS[2]
            )!!
        )
    }

}
