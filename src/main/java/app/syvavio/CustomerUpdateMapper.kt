/*
 * Turns the customerUpdate object of a CustomerUpdate response into a CustomerUpdate value,
 * reading each field by its position in CustomerUpdate.RESPONSE_FIELDS.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the customerUpdate payload: its type name, the error list and the user.
object CustomerUpdateMapper : (ResponseReader) -> CustomerUpdateMutation.CustomerUpdate {
  override fun invoke(reader: ResponseReader): CustomerUpdateMutation.CustomerUpdate {
    val responseFields = CustomerUpdateMutation.CustomerUpdate.RESPONSE_FIELDS
    val __typename = reader.readString(responseFields[0])!!
    // ErrorReader reads each list entry; a missing list stays null, but a null entry throws on the
    // !! check.
    val errors = reader.readList(responseFields[1], ErrorReader)?.map { it!! }
    val user = reader.readObject(responseFields[2], UserMapper3)
    return CustomerUpdateMutation.CustomerUpdate(
      __typename = __typename,
      errors = errors,
      user = user
    )
  }
}
