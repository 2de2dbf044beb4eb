/*
 * Builds UserSummary.PimException from six positional fields, turning two raw strings into
 * LogSeverity and ValidationReason constants with an UNKNOWN__ fallback.
 */
package app.order

import app.input.LogSeverity
import app.input.ValidationReason
import com.apollographql.apollo.api.internal.ResponseReader

object ShipmentAdapter : (ResponseReader) -> UserSummary.PimException {
  override fun invoke(reader: ResponseReader): UserSummary.PimException {
    return with(UserSummary.PimException.Companion) {
      val field = UserSummary.PimException.fields
      // Fields 0, 1, 2 and 5 are required, while 3 and 4 may be null. A null reason string stays
      // null, and any non-null string that matches no constant's value becomes
      // ValidationReason.UNKNOWN__.
      UserSummary.PimException(
          reader.readString(field[0])!!,
          reader.readString(field[1])!!,
          reader.readString(field[2])!!.let { type ->
            LogSeverity.values().find { it.value == type } ?: LogSeverity.UNKNOWN__
          },
          reader.readString(field[3])?.let { type ->
            ValidationReason.values().find { it.value == type } ?: ValidationReason.UNKNOWN__
          },
          reader.readString(field[4]),
          reader.readString(field[5])!!
      )
    }
  }
}
