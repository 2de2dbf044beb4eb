/*
 * Reads each element of the edges list as an object through ErrorAddressMapper, for use by
 * CustomerCreateDataMapper.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object OptionalErrorMapper : Function1<ResponseReader.ListItemReader, CustomersQuery.Edge> { override fun invoke(p1: ResponseReader.ListItemReader): CustomersQuery.Edge = p1.let { reader -> reader.readObject(ErrorAddressMapper) } }
