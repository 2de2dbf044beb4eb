/*
 * Builds one ProductCategory from five fields read by index from ProductCategory.RESPONSE_FIELDS,
 * and decodes the nested facets list through FacetFieldMapper.
 */
package app.categories

import app.input.ItemCategory
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ProductCategoryMapper : (ResponseReader) -> GetProductCategoriesQuery.ProductCategory {
        override fun invoke(reader: ResponseReader): GetProductCategoriesQuery.ProductCategory {
                // Each field uses !!, so a null typename, id, name, type or facets list, or a null
                // facet element, throws NullPointerException. The type lookup scans
                // ItemCategory.values() in order and takes the first constant whose rawValue
                // equals the string exactly, so the match is case-sensitive.
                return GetProductCategoriesQuery.ProductCategory(
                    __typename = reader.readString(
                        GetProductCategoriesQuery.ProductCategory.RESPONSE_FIELDS[0]
                    )!!,
                    id = reader.readCustomType<String>(
                        GetProductCategoriesQuery.ProductCategory.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
                    )!!,
                    name = reader.readString(
                        GetProductCategoriesQuery.ProductCategory.RESPONSE_FIELDS[2]
                    )!!,
                    // Raw values without a matching constant map to UNKNOWN__
                    type = reader.readString(
                        GetProductCategoriesQuery.ProductCategory.RESPONSE_FIELDS[3]
                    )!!.let { rawValue ->
                        ItemCategory.values().firstOrNull { it.rawValue == rawValue } ?: ItemCategory.UNKNOWN__
                    },
                    facets = reader.readList(
                        GetProductCategoriesQuery.ProductCategory.RESPONSE_FIELDS[4],
                        FacetFieldMapper
                    )!!.map { it!! }

                )
            }
        }
