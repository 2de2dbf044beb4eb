/*
 * Hands the whole reader to PaginationInfo.fromReader and reads no fields itself.
 */
package app.categories

import app.order.PaginationInfo
import e1.l_2

val imageAdapter: (l_2) -> PaginationInfo = { reader ->
    PaginationInfo.fromReader(reader)
}
