package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds an Edge; a null __typename or node throws NullPointerException.
 */
object ErrorAddressMapper : Function1<ResponseReader, CustomersQuery.Edge> { override fun invoke(p1: ResponseReader): CustomersQuery.Edge = p1.let { reader -> CustomersQuery.Edge(__typename = reader.readString(CustomersQuery.Edge.FIELDS[0])!!, node = reader.readObject(CustomersQuery.Edge.FIELDS[1], UserNodeMapper)!!) } }
