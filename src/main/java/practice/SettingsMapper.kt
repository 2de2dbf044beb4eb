/*
 * Builds Settings from a nested response object: __typename and three booleans, read by FIELDS
 * index. A missing value throws NullPointerException.
 */
package practice

import com.apollographql.apollo.api.internal.ResponseReader

internal object SettingsMapper: (ResponseReader) -> GetPracticeQuery.Settings {
    override fun invoke(reader: ResponseReader): GetPracticeQuery.Settings {
        val fields = GetPracticeQuery.Settings.FIELDS
        return GetPracticeQuery.Settings(reader.readString(fields[0])!!, reader.readBoolean(fields[1])!!, reader.readBoolean(fields[2])!!, reader.readBoolean(fields[3])!!)
    }

}
