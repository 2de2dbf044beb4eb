/*
 * Writes the three boolean flags of a UserFilterBy, each only when its Input is defined. An empty
 * filter writes nothing, and a flag defined as null is still written, with a null value.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class UserFlagsInputMarshaller(val input: UserFilterBy): InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        if (input.isActive.defined) {
            writer.writeBoolean("isActive", input.isActive.value)
        }

        if (input.isVet.defined) {
            writer.writeBoolean("isVet", input.isVet.value)
        }

        if (input.isVetVerified.defined) {
            writer.writeBoolean("isVetVerified", input.isVetVerified.value)
        }
    }
}
