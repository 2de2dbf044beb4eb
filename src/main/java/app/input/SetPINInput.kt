/*
 * Holds a required pin and password. Each marshaller() call returns a new SetPINInputMarshaller
 * over this instance.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

public data class SetPINInput(
  public val pin: String,
  public val password: String,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = SetPINInputMarshaller(this)
}
