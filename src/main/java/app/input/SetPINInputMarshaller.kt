/*
 * Writes pin and then password as strings from the wrapped input. Both are non-null, so neither
 * key is skipped.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class SetPINInputMarshaller(
  private val `input`: SetPINInput,
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("pin", `input`.pin)
    writer.writeString("password", `input`.password)
  }
}
