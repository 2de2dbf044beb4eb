/*
 * Builds UserSummary.Kind from a string, an Int and a string; each is required, so a null throws
 * NullPointerException.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ResultAdapter : (ResponseReader) -> UserSummary.Kind {
  override fun invoke(reader: ResponseReader): UserSummary.Kind {
    return with(UserSummary.Kind) {
      val field = UserSummary.Kind.FIELDS
      UserSummary.Kind(
          reader.readString(field[0])!!,
          reader.readInt(field[1])!!,
          reader.readString(field[2])!!
      )
    }
  }
}
