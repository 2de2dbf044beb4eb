/*
 * Holds a required vet id and pin and always writes both, since neither is wrapped in an Input.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import ei.*

data class VetInput(
    val id: String,
    val pin: String,
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // id is sent as the ID scalar, while pin is written as a plain string.
            writer.writeCustom("id", GraphQlTypes.ID, id)
            writer.writeString("pin", pin)
        }
    }
}
