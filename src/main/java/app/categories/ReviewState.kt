package app.categories

import app.order.ProductAttributes
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both the attribute string and its ProductAttributes fragment are required, and either being null
 * throws.
 */
val reviewState: (ResponseReader) -> ProductItemsSearchQuery.NodeAttribute = { reader ->
    val attribute = reader.readString(ProductItemsSearchQuery.NodeAttribute.FIELDS[0])!!
    val productAttributes =
        reader.readFragment<ProductAttributes>(ProductItemsSearchQuery.NodeAttribute.Fragments.FIELDS[0],
            nodeAttributeFragmentsReader)!!
    ProductItemsSearchQuery.NodeAttribute(attribute,
        ProductItemsSearchQuery.NodeAttribute.Fragments(productAttributes))
}
