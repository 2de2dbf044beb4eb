/*
 * Builds a Practice from the practice response object, reading the FIELDS entries in index order
 * and passing the nested objects and the list to their own mappers.
 */
package practice

import app.input.Environment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object PracticeMapper: (ResponseReader) -> GetPracticeQuery.Practice {
    override fun invoke(reader: ResponseReader): GetPracticeQuery.Practice {
        val fields = GetPracticeQuery.Practice.FIELDS
        // Only shortName and settings may be null. Any other missing value throws at its !!. An
        // environment string that matches no Environment value becomes UNKNOWN__.
        return GetPracticeQuery.Practice(reader.readString(fields[0])!!, reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!, reader.readString(fields[2])!!, reader.readString(fields[3]), reader.readString(fields[4])!!.let { environment -> Environment.values().find {
                    it.value == environment
                }?:Environment.UNKNOWN__ }, reader.readObject(fields[5], SettingsMapper::invoke), reader.readList(fields[6], NestedPermissionMapper::invoke)!! as List<GetPracticeQuery.Permission>, reader.readObject(fields[7], MinimumSupportedVersionMapper::invoke)!!)
    }

}
