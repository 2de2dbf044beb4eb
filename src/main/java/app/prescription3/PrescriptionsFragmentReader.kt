/*
 * Reads a PrescriptionsQuery.PageInfo. The type name comes first; then the pagination fields are
 * read from the same object through ItemFragmentReader and wrapped in PageInfo.Fragments. A null
 * for either value throws at its !! check.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrescriptionsFragmentReader :
        Function1<ResponseReader, PrescriptionsQuery.PageInfo>{
    override operator fun invoke(reader: ResponseReader): PrescriptionsQuery.PageInfo =
            reader.run {
        val __typename = readString(PrescriptionsQuery.PageInfo.FIELDS[0])!!
        val paginationInfo = readFragment(PrescriptionsQuery.PageInfo.Fragments.FIELDS[0], ItemFragmentReader)!!
        PrescriptionsQuery.PageInfo(
                typename = __typename,
                fragments = PrescriptionsQuery.PageInfo.Fragments(paginationInfo)
        )
    }
}
