package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import app.input.UserPermission

object KindReader : (ResponseReader) -> AccessPolicy.Permission {
    override fun invoke(reader: ResponseReader): AccessPolicy.Permission =
        AccessPolicy.Permission.FACTORY.run {
            reader.run {
                // A null permission string reaches !! and throws. Only unrecognised non-null
                // strings become UNKNOWN__.
                AccessPolicy.Permission(
                    readString(FIELDS[0])!!,
                    // Values this client does not know map to UNKNOWN__
                    readString(FIELDS[1])?.let { v ->
                        UserPermission.values().find { it.rawValue == v } ?: UserPermission.UNKNOWN__
                    }!!,
                    readString(FIELDS[2])!!
                )
            }
        }
}
