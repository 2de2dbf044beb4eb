/*
 * Builds a PimException from six positional fields, turning two raw strings into the LogSeverity
 * and ValidationReason enums.
 */
package app.order

import app.input.LogSeverity
import app.input.ValidationReason
import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object MoneyDetailsReader : Function1<ResponseReader, UserDetails.PimException> {

    /**
     * Positions 0, 1, 2 and 5 are required and throw on null. Reason at 3 and the string at 4 may
     * be null. A reason is still null when absent, but an unmatched one becomes UNKNOWN__.
     * Severity matches on rawValue while reason matches on value.
     */
    override fun apply(reader: ResponseReader): UserDetails.PimException {
        // Raw enum values without a matching constant map to UNKNOWN__
        return UserDetails.PimException(
            reader.readString(UserDetails.PimException.fields[0], )!!,
            reader.readString(UserDetails.PimException.fields[1], )!!,
            reader.readString(UserDetails.PimException.fields[2], )!!.let { value ->
                LogSeverity.values().find { it.rawValue == value } ?: LogSeverity.UNKNOWN__
            },
            reader.readString(UserDetails.PimException.FIELDS[3], )?.let { value ->
                ValidationReason.values().find { it.value == value } ?: ValidationReason.UNKNOWN__
            },
            reader.readString(UserDetails.PimException.FIELDS[4], ),
            reader.readString(UserDetails.PimException.FIELDS[5], )!!
        )
    }
}
