package app.input

import app.marshaller.InputMarshaller
import app.marshaller.MarshallerWriter

class ChewyAccountEmailWriter(
  val input: SetChewyCustomerEmailInput
) : InputMarshaller {
  override fun marshal(writer: MarshallerWriter) {
    val responseWriter = writer

    // Written unconditionally, with no presence check on the email value.
    responseWriter.writeString("chewyAccountEmail", input.chewyAccountEmail)
  }
}
