package app.input

import app.marshal.InputMarshaller
import app.marshal.MarshallerWriter

public class SetPasswordInputMarshaller(
  private val `input`: SetPasswordInput,
) : InputMarshaller {
  /**
   * token and password are both required and always written.
   */
  override fun marshal(writer: MarshallerWriter) {
    writer.writeString("token", `input`.token)
    writer.writeString("password", `input`.password)
  }
}
