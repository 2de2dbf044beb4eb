/*
 * Reads PageInfo positionally: fields 0 and 1 must be present, since !! throws on null, while
 * field 2 may be null.
 */
package app.syvavio

import e1.*

// Reads a StaffUsersQuery.PageInfo from a response reader.
object ObjectReader : (e1.l_2) -> StaffUsersQuery.PageInfo {
    override fun invoke(reader: e1.l_2) = StaffUsersQuery.PageInfo(
            reader.g(StaffUsersQuery.PageInfo.FIELDS[0])!!,
            reader.f(StaffUsersQuery.PageInfo.FIELDS[1])!!,
            reader.g(StaffUsersQuery.PageInfo.FIELDS[2])
    )
}
