package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the pageInfo of [GetPetsQuery]: its typename and the PaginationInfo fragment.
 */
object PrescriptionFragmentMapper : (ResponseReader) -> GetPetsQuery.PageInfo {
    override fun invoke(reader: ResponseReader): GetPetsQuery.PageInfo {
        return GetPetsQuery.PageInfo(
            reader.readString(GetPetsQuery.PageInfo.FIELDS[0])!!,
            GetPetsQuery.PageInfo.Fragments(reader.readFragment(GetPetsQuery.PageInfo.Fragments.FIELDS[0], SummaryParser)!!)
        )
    }
}
