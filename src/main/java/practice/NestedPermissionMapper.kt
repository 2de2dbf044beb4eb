/*
 * Adapts PermissionMapper to Apollo's list item reader, which reads each element of the
 * permissions list.
 */
package practice

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedPermissionMapper: (ResponseReader.ListItemReader) -> GetPracticeQuery.Permission {
    override fun invoke(reader: ResponseReader.ListItemReader): GetPracticeQuery.Permission {
        return reader.readObject(PermissionMapper::invoke)
    }

}
