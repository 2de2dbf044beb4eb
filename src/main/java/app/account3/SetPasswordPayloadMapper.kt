/*
 * Builds a SetPasswordMutation.SetPassword from the reader: __typename comes from fields[0] and
 * must be present, and success comes from fields[1] and may be null.
 */
package app.account3

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Reads the setPassword object of a [SetPasswordMutation] response.
 */
object SetPasswordPayloadMapper : Lambda<SetPasswordMutation.SetPassword>(1), Function1<ResponseReader, SetPasswordMutation.SetPassword> {
    /**
     * The !! throws NullPointerException if __typename is missing.
     */
    override fun invoke(reader: ResponseReader): SetPasswordMutation.SetPassword {
        return SetPasswordMutation.SetPassword(
            __typename = reader.readString(SetPasswordMutation.SetPassword.fields[0])!!, success = reader.readBoolean(SetPasswordMutation.SetPassword.fields[1])
        )
    }
}
