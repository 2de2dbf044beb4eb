/*
 * Reads one CreateCustomerMutation.CustomerCreate by index from its FIELDS array, sending list
 * items to ErrorFieldMapper and the user object to UserMapper.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is forced to be non-null; a null errors list or user stays null, but a null item
 * inside the errors list throws.
 */
object CustomerCreateMapper : Function1<ResponseReader, CreateCustomerMutation.CustomerCreate> { override fun invoke(p1: ResponseReader): CreateCustomerMutation.CustomerCreate = p1.let { reader -> CreateCustomerMutation.CustomerCreate(typename = reader.readString(CreateCustomerMutation.CustomerCreate.FIELDS[0])!!, errors = reader.readList(CreateCustomerMutation.CustomerCreate.FIELDS[1], ErrorFieldMapper)?.map { it!! } , user = reader.readObject(CreateCustomerMutation.CustomerCreate.FIELDS[2], UserMapper)) } }
