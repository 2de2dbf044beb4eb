package app.categories

import app.order.ProductAttributes
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mirrors reviewState but builds SearchAttribute, and both the typename and the ProductAttributes
 * fragment are required.
 */
val categoryAdapter: (ResponseReader) -> ProductItemsSearchQuery.SearchAttribute = { reader ->
    val __typename = reader.readString(ProductItemsSearchQuery.SearchAttribute.FIELDS[0])!!
    val productAttributes =
        reader.readFragment<ProductAttributes>(ProductItemsSearchQuery.SearchAttribute.Fragments.FIELDS[0],
            searchAttributeFragmentsReader)!!
    val fragments = ProductItemsSearchQuery.SearchAttribute.Fragments(productAttributes)
    ProductItemsSearchQuery.SearchAttribute(__typename, fragments)
}
