/*
 * Builds a CurrentUserDetails.Preference from three string fields read by position from
 * RESPONSE_FIELDS.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object NameAdapter : (ResponseReader) -> CurrentUserDetails.Preference {
  override fun invoke(reader: ResponseReader): CurrentUserDetails.Preference {
    return with(CurrentUserDetails.Preference.FIELDS) {
      val field = CurrentUserDetails.Preference.RESPONSE_FIELDS
      // Fields 0 and 1 are required and throw NullPointerException when null, while field 2 is
      // passed through and may be null.
      CurrentUserDetails.Preference(
          reader.readString(field[0])!!,
          reader.readString(field[1])!!,
          reader.readString(field[2])
      )
    }
  }
}
