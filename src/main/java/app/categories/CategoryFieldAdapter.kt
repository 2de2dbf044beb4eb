/*
 * Reads one nullable SearchAttribute list item through categoryAdapter.
 */
package app.categories

import e1.l_2

val categoryFieldAdapter: (l_2.a_2) -> ProductItemsSearchQuery.SearchAttribute? = { reader ->
    reader.b<ProductItemsSearchQuery.SearchAttribute>(categoryAdapter)
}
