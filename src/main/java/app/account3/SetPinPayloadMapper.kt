/*
 * Builds a SetPinMutation.SetPIN from the reader: __typename as a string from fields[0], and id as
 * the custom ID type from fields[1].
 */
package app.account3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Reads the setPIN object of a [SetPinMutation] response.
 */
object SetPinPayloadMapper : Lambda<SetPinMutation.SetPIN>(1), Function1<ResponseReader, SetPinMutation.SetPIN> {
    /**
     * Both values end in !!, so a missing one throws NullPointerException. The cast works only
     * while fields[1] is created by forCustomType.
     */
    override fun invoke(reader: ResponseReader): SetPinMutation.SetPIN {
        return SetPinMutation.SetPIN(
            __typename = reader.readString(SetPinMutation.SetPIN.fields[0])!!, id = reader.readCustomType<String>(SetPinMutation.SetPIN.fields[1] as ResponseField.CustomTypeField)!!
        )
    }
}
