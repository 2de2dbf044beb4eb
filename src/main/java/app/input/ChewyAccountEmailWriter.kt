/*
 * Writes the wrapped input's account email as the single string field of a GraphQL input object on
 * each call to marshal.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ChewyAccountEmailWriter(
  val input: SetChewyCustomerEmailInput
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val responseWriter = writer

    responseWriter.writeString("chewyAccountEmail", input.chewyAccountEmail)
  }
}
