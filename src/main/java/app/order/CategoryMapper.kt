package app.order

import com.apollographql.apollo.api.ResponseField
import e1.l_2

object CategoryMapper : (l_2) -> UserSummary.Kind {
  override fun invoke(reader: l_2): UserSummary.Kind {
    val fields = UserSummary.Kind.FIELDS
    val __typename = reader.g(fields[0])!!
    // The cast throws ClassCastException unless FIELDS[1] is a CustomTypeField.
    val id = reader.d<String>(fields[1] as ResponseField.CustomTypeField)!!
    return UserSummary.Kind(__typename, id)
  }
}
