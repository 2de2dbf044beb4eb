/*
 * Maps one list item by passing MeataPaginationMapper to reader.b.
 */
package app.draftorder2

val ResultMapper2: (e1.l_2.a_2) -> OrderOperation.MeataPagination =
    { reader ->
        reader.b(
            MeataPaginationMapper
        )
    }
