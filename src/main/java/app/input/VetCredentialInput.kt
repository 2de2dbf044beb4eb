/*
 * Wraps an optional vet password and pin as Apollo inputs and serializes them with an inline
 * marshaller.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import ei.*

data class VetCredentialInput(
    val password: Input<String?> = Input.absent(),
    val pin: Input<String?> = Input.absent(),
) : InputType {
    /**
     * Writes password and pin only when defined, even if the value is null.
     */
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // When both are left at their defaults, marshal writes no fields at all.
            if (password.defined) writer.writeString("password", password.value)
            if (pin.defined) writer.writeString("pin", pin.value)
        }
    }
}
