/*
 * Builds a NodeAttribute from its type name and a ProductAttributes fragment read through
 * nodeAttributeFragmentsReader. Both values are required, and a null for either throws a
 * NullPointerException.
 */
package app.categories

import app.order.ProductAttributes
import e1.l_2

val reviewState: (l_2) -> ProductItemsSearchQuery.NodeAttribute = { reader ->
    val attribute = reader.g(ProductItemsSearchQuery.NodeAttribute.`$FIELDS`[0])!!
    val productAttributes =
        reader.a<ProductAttributes>(ProductItemsSearchQuery.NodeAttribute.Fragments.`$FIELDS`[0],
            nodeAttributeFragmentsReader)!!
    ProductItemsSearchQuery.NodeAttribute(attribute,
        ProductItemsSearchQuery.NodeAttribute.Fragments(productAttributes))
}
