/*
 * Holds a required token and password. Each marshaller() call returns a new
 * SetPasswordInputMarshaller over this instance.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

public data class SetPasswordInput(
  public val token: String,
  public val password: String,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = SetPasswordInputMarshaller(this)
}
