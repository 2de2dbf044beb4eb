package app.order

import app.input.CrudAction
import app.input.UserPermission
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one permissions entry of [CurrentUserDetails]. A code the app does not know becomes
 * UNKNOWN__.
 */
object PermissionReader : (ResponseReader) -> CurrentUserDetails.Permission {
    override fun invoke(reader: ResponseReader): CurrentUserDetails.Permission {
        val fields = CurrentUserDetails.Permission.RESPONSE_FIELDS
        return CurrentUserDetails.Permission(
            reader.readString(fields[0])!!,
            reader.readString(fields[1])?.let { code -> UserPermission.values().firstOrNull { it.rawValue == code } ?: UserPermission.UNKNOWN__ },
            reader.readString(fields[2])
        )
    }
}

/**
 * Reads one preference entry of [CurrentUserDetails].
 */
object PreferenceReader : (ResponseReader) -> CurrentUserDetails.Preference {
    override fun invoke(reader: ResponseReader): CurrentUserDetails.Preference {
        val fields = CurrentUserDetails.Preference.RESPONSE_FIELDS
        return CurrentUserDetails.Preference(reader.readString(fields[0])!!, reader.readString(fields[1])!!, reader.readString(fields[2]))
    }
}

/**
 * Reads one capabilities entry of [CurrentUserDetails]; actions the app does not know become
 * UNKNOWN__.
 */
object CapabilityReader : (ResponseReader) -> CurrentUserDetails.Capability {
    override fun invoke(reader: ResponseReader): CurrentUserDetails.Capability {
        val fields = CurrentUserDetails.Capability.RESPONSE_FIELDS
        return CurrentUserDetails.Capability(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            reader.readString(fields[2])!!,
            reader.readList(fields[3]) { item -> item.readString().let { action -> CrudAction.values().firstOrNull { it.rawValue == action } ?: CrudAction.UNKNOWN__ } }?.filterNotNull()
        )
    }
}
