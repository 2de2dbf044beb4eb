/*
 * Reads the user object of the customerUpdate result: first its __typename, then the UserDetails
 * fragment through UserDetailsMapper2, which is wrapped in Fragments.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the updated user together with its UserDetails fragment.
object UserMapper3 : (ResponseReader) -> CustomerUpdateMutation.User {
  override fun invoke(reader: ResponseReader): CustomerUpdateMutation.User {
    val __typename = reader.readString(CustomerUpdateMutation.User.RESPONSE_FIELDS[0])!!
    // A null fragment throws on the !! check, so every user in the response must carry
    // UserDetails.
    val userDetails = reader.readFragment(CustomerUpdateMutation.User.Fragments.RESPONSE_FIELDS[0], UserDetailsMapper2)!!
    return CustomerUpdateMutation.User(
      __typename = __typename,
      fragments = CustomerUpdateMutation.User.Fragments(
          userDetails = userDetails
        )
    )
  }
}
