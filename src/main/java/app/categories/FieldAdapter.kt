/*
 * Reads one nullable NodeAttribute list item through the reviewState adapter.
 */
package app.categories

import e1.l_2

val fieldAdapter: (l_2.a_2) -> ProductItemsSearchQuery.NodeAttribute? = { reader ->
    reader.b<ProductItemsSearchQuery.NodeAttribute>(reviewState)
}
