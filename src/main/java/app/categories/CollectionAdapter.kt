/*
 * Assembles Items from four `$FIELDS` in order: type name, edges through edgeReader, pageInfo
 * through pageInfoReader, and totalCount. A null edge list, edge or pageInfo throws, while
 * totalCount is passed on without a null check.
 */
package app.categories

import app.categories.ProductItemsSearchQuery.Edge
import app.categories.ProductItemsSearchQuery.Items
import app.categories.ProductItemsSearchQuery.PageInfo
import e1.l_2

val collectionAdapter: (l_2) -> Items = { reader ->
    val __typename = reader.g(Items.`$FIELDS`[0])!!
    val edges = reader.e<Edge>(Items.`$FIELDS`[1], edgeReader)!!.map { it!! }
    val pageInfo = reader.b<PageInfo>(Items.`$FIELDS`[2], pageInfoReader)!!
    val totalCount = reader.c(Items.`$FIELDS`[3])
    Items(__typename, edges, pageInfo, totalCount)
}
