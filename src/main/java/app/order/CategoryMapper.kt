/*
 * Reads a UserSummary.TelroTia by position in its FIELDS array: a required __typename string, then
 * a required custom-typed id.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2

object CategoryMapper : (ResponseReader) -> UserSummary.TelroTia {
  override fun invoke(reader: ResponseReader): UserSummary.TelroTia {
    val fields = UserSummary.TelroTia.FIELDS
    val __typename = reader.readString(fields[0])!!
    // The cast is needed because readCustomType takes a CustomTypeField, so FIELDS[1] must be
    // declared as one.
    val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
    return UserSummary.TelroTia(__typename, id)
  }
}
