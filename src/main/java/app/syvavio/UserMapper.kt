/*
 * Builds CreateCustomerMutation.User2 from its __typename and from a UserDetails fragment read
 * through UserDetailsMapper; a null result for either throws NullPointerException.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object UserMapper : Function1<ResponseReader, CreateCustomerMutation.User2> { override fun invoke(p1: ResponseReader): CreateCustomerMutation.User2 = p1.let { reader -> CreateCustomerMutation.User2(typename = reader.readString(CreateCustomerMutation.User2.FIELDS[0])!!, fragments = CreateCustomerMutation.User2.Fragments(userDetails = reader.readFragment(CreateCustomerMutation.User2.Fragments.FIELDS[0], UserDetailsMapper)!!)) } }
