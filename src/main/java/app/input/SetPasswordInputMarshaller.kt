/*
 * Writes token and then password as strings from the wrapped input. Both properties are non-null,
 * so neither key is omitted.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class SetPasswordInputMarshaller(
  private val `input`: SetPasswordInput,
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("token", `input`.token)
    writer.writeString("password", `input`.password)
  }
}
