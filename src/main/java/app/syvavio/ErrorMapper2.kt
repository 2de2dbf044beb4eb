/*
 * Builds one CustomerUpdateMutation.Error from a reader, with __typename required and field and
 * message optional, reading each by its index in Error.RESPONSE_FIELDS.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single error object of the customerUpdate result.
object ErrorMapper2 : (ResponseReader) -> CustomerUpdateMutation.Error {
  override fun invoke(reader: ResponseReader): CustomerUpdateMutation.Error {
    val responseFields = CustomerUpdateMutation.Error.RESPONSE_FIELDS
    val __typename = reader.readString(responseFields[0])!!
    // Index 1 holds the response key field, which is stored as field_.
    val field_ = reader.readString(responseFields[1])
    val message = reader.readString(responseFields[2])
    return CustomerUpdateMutation.Error(
      __typename = __typename,
      field_ = field_,
      message = message
    )
  }
}
