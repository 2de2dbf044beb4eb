/*
 * Reads each list element as an object, delegating to EdgeMapper to build a StaffUsersQuery Edge.
 */
package app.syvavio

import app.syvavio.StaffUsersQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeElementMapper : (ResponseReader.ListItemReader) -> Edge {
    override fun invoke(reader: ResponseReader.ListItemReader): Edge {
        return reader.readObject<Edge>(EdgeMapper)
    }
}
