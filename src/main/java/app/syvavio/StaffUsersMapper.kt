/*
 * Builds the StaffUsers connection from its __typename, a pageInfo object read by ObjectReader,
 * and an edges list turned into Edges by EdgeElementMapper. A null field or list element throws.
 */
package app.syvavio

import app.syvavio.StaffUsersQuery.Edge
import app.syvavio.StaffUsersQuery.PageInfo
import app.syvavio.StaffUsersQuery.StaffUsers
import com.apollographql.apollo.api.internal.ResponseReader

internal object StaffUsersMapper : (ResponseReader) -> StaffUsers {
    override fun invoke(reader: ResponseReader): StaffUsers {
        return (StaffUsers(
                __typename = reader.readString(StaffUsers.FIELDS[0])!!,
    pageInfo = reader.readObject<PageInfo>(StaffUsers.FIELDS[1], ObjectReader)!!,
    edges = reader.readList<Edge>(StaffUsers.FIELDS[2], EdgeElementMapper)!!.map{ it!!}
))
    }
}
