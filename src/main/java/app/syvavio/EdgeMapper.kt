/*
 * Builds a StaffUsersQuery Edge from its __typename and its node, reading the node through
 * NodeMapper; a null in either field throws NullPointerException.
 */
package app.syvavio

import app.syvavio.StaffUsersQuery.Edge
import app.syvavio.StaffUsersQuery.Node
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeMapper : (ResponseReader) -> Edge {
    override fun invoke(reader: ResponseReader): Edge {
        return (Edge(
                __typename = reader.readString(StaffUsersQuery.Edge.FIELDS[0])!!,
    node = reader.readObject<Node>(StaffUsersQuery.Edge.FIELDS[1], NodeMapper)!!
))
    }
}
