/*
 * Builds one Permission from a nested response object. It reads __typename, name and code by
 * FIELDS index, with each value asserted non-null.
 */
package practice

import app.input.UserPermission
import com.apollographql.apollo.api.internal.ResponseReader

internal object PermissionMapper: (ResponseReader) -> GetPracticeQuery.Permission {
    override fun invoke(reader: ResponseReader): GetPracticeQuery.Permission {
        val fields = GetPracticeQuery.Permission.FIELDS
        // Looks for the enum constant whose value equals the code string. A code that matches no
        // constant becomes UNKNOWN__ rather than throwing.
        return GetPracticeQuery.Permission(reader.readString(fields[0])!!, reader.readString(fields[1])!!, reader.readString(fields[2])!!.let { code -> UserPermission.values().find {
                    it.value == code
                }?:UserPermission.UNKNOWN__ })
    }

}
