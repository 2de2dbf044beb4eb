/*
 * Reads one CreateCustomerMutation.Error from positions 0 to 2 of Error.FIELDS; a missing
 * __typename throws, while field and message may stay null.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object ErrorMapper : Function1<ResponseReader, CreateCustomerMutation.Error> { override fun invoke(p1: ResponseReader): CreateCustomerMutation.Error = p1.let { reader -> CreateCustomerMutation.Error(typename = reader.readString(CreateCustomerMutation.Error.FIELDS[0])!!, field = reader.readString(CreateCustomerMutation.Error.FIELDS[1]), message = reader.readString(CreateCustomerMutation.Error.FIELDS[2])) } }
