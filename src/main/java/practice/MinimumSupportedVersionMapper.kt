/*
 * Builds a MinimumSupportedVersion from a nested response object. It reads __typename as a string,
 * then ios and android as Version custom scalars, using the FIELDS entries by index.
 */
package practice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object MinimumSupportedVersionMapper: (ResponseReader) -> GetPracticeQuery.MinimumSupportedVersion {
    override fun invoke(reader: ResponseReader): GetPracticeQuery.MinimumSupportedVersion {
        val fields = GetPracticeQuery.MinimumSupportedVersion.FIELDS
        // Each !! throws NullPointerException if the response lacks that value.
        return GetPracticeQuery.MinimumSupportedVersion(reader.readString(fields[0])!!, reader.readCustomType<app.practice.model.Version>(fields[1] as ResponseField.CustomTypeField)!!, reader.readCustomType<app.practice.model.Version>(fields[2] as ResponseField.CustomTypeField)!!)
    }

}
