package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a StaffUsersQuery.PageInfo from a response reader.
object ObjectReader : (ResponseReader) -> StaffUsersQuery.PageInfo {
    /**
     * Fields 0 and 1 must be present (`!!` throws); field 2 may be null.
     */
    override fun invoke(reader: ResponseReader) = StaffUsersQuery.PageInfo(
            reader.readString(StaffUsersQuery.PageInfo.FIELDS[0])!!,
            reader.readBoolean(StaffUsersQuery.PageInfo.FIELDS[1])!!,
            reader.readString(StaffUsersQuery.PageInfo.FIELDS[2])
    )
}
