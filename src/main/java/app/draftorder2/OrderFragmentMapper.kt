package app.draftorder2

import graphql.PaginatedOperation.PageInfo

/**
 * Builds PageInfo. Both __typename and the fragment are required; either being null throws.
 */
val OrderFragmentMapper: (e1.l_2) -> PageInfo =
    { reader ->
        PageInfo(
            __typename = reader.g(PageInfo.FIELDS[0])!!,
            fragments = PageInfo.Fragments(
                reader.a(
                    PageInfo.Fragments.FIELDS[0],
                    PageInfoFragmentMapper
                )!!
            )
        )
    }
