/*
 * Builds a PasswordResetMutation.PasswordReset from the reader: __typename comes from fields[0]
 * and must be present, and success comes from fields[1] and may be null.
 */
package app.account3

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Reads the passwordReset object of a [PasswordResetMutation] response.
 */
object PasswordResetPayloadMapper : Lambda<PasswordResetMutation.PasswordReset>(1), Function1<ResponseReader, PasswordResetMutation.PasswordReset> {
    /**
     * The !! throws NullPointerException when __typename is absent. A null success passes through
     * as null.
     */
    override fun invoke(reader: ResponseReader): PasswordResetMutation.PasswordReset {
        return PasswordResetMutation.PasswordReset(
            __typename = reader.readString(PasswordResetMutation.PasswordReset.fields[0])!!, success = reader.readBoolean(PasswordResetMutation.PasswordReset.fields[1])
        )
    }
}
