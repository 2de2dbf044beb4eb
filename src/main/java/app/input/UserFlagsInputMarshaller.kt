package app.input

import app.marshaller.InputMarshaller
import app.marshaller.MarshallerWriter

/**
 * Each flag is written only when defined, so an unset flag is left out of the request instead of
 * being sent as false.
 */
class UserFlagsInputMarshaller(val input: UserFilterBy): InputMarshaller {
    override fun marshal(writer: MarshallerWriter) {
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
