/*
 * Builds a SearchAttribute from the reader: its type name and a ProductAttributes fragment read
 * through searchAttributeFragmentsReader. A null for either throws a NullPointerException.
 */
package app.categories

import app.order.ProductAttributes
import e1.l_2

val categoryAdapter: (l_2) -> ProductItemsSearchQuery.SearchAttribute = { reader ->
    val __typename = reader.g(ProductItemsSearchQuery.SearchAttribute.`$FIELDS`[0])!!
    val productAttributes =
        reader.a<ProductAttributes>(ProductItemsSearchQuery.SearchAttribute.SearchAttributeFragments.`$FIELDS`[0],
            searchAttributeFragmentsReader)!!
    val fragments = ProductItemsSearchQuery.SearchAttribute.SearchAttributeFragments(productAttributes)
    ProductItemsSearchQuery.SearchAttribute(__typename, fragments)
}
