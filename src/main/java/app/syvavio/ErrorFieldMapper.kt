/*
 * Adapts ErrorMapper to list items, so CustomerCreateMapper can read each element of the errors
 * list as an object.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object ErrorFieldMapper : Function1<ResponseReader.ListItemReader, CreateCustomerMutation.Error> { override fun invoke(p1: ResponseReader.ListItemReader): CreateCustomerMutation.Error = p1.let { reader -> reader.readObject(ErrorMapper) } }
