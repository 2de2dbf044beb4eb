/*
 * Reads PaginationInfo through its fromReader factory, the same way imageAdapter does.
 */
package app.categories

import app.order.PaginationInfo
import e1.l_2

val valueAdapter: (l_2) -> PaginationInfo = { reader ->
    val pageInfo = PaginationInfo.fromReader(reader)
    pageInfo
}
