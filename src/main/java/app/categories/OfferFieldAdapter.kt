/*
 * Reads one nullable Prices list item through offerAdapter.
 */
package app.categories

import app.categories.Prices
import e1.l_2

val offerFieldAdapter: (l_2.a_2) -> Prices? = { reader ->
    reader.b<Prices>(offerAdapter)
}
