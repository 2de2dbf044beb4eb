package app.input

import app.marshal.InputMarshaller
import app.marshal.MarshallerWriter

public class SetPINInputMarshaller(
  private val `input`: SetPINInput,
) : InputMarshaller {
  /**
   * Both fields are required, so both are written every time.
   */
  override fun marshal(writer: MarshallerWriter) {
    writer.writeString("pin", `input`.pin)
    writer.writeString("password", `input`.password)
  }
}
