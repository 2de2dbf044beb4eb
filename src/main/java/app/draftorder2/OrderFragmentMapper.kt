package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.OrdersQuery.PageInfo
import ei.*

/**
 * Builds PageInfo. Both __typename and the fragment are required; either being null throws.
 */
val OrderFragmentMapper: (e1.l_2) -> PageInfo =
    { reader ->
        PageInfo(
            __typename = reader.readString(PageInfo.FIELDS[0])!!,
            fragments = PageInfo.Fragments(
                reader.readFragment(
                    PageInfo.Fragments.FIELDS[0],
                    NestedReader
                )!!
            )
        )
    }
