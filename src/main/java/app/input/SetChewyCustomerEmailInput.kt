/*
 * Wraps one required account email string and builds a new writer around this instance on each
 * marshaller() call.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

public data class SetChewyCustomerEmailInput(
    public val chewyAccountEmail: String,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = ChewyAccountEmailWriter(this)
}
