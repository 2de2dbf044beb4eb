/*
 * Builds a CustomersQuery.Customers from a reader: it reads __typename, then reads edges item by
 * item through OptionalErrorMapper, then reads pageInfo through CustomerMapper.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A null __typename, edges list, edge item or pageInfo throws NullPointerException.
 */
object CustomerCreateDataMapper : Function1<ResponseReader, CustomersQuery.Customers> { override fun invoke(p1: ResponseReader): CustomersQuery.Customers = p1.let { reader -> CustomersQuery.Customers(__typename = reader.readString(CustomersQuery.Customers.FIELDS[0])!!, edges = reader.readList(CustomersQuery.Customers.FIELDS[1], OptionalErrorMapper)!!
          .map { it!! }
          , pageInfo = reader.readObject(CustomersQuery.Customers.FIELDS[2], CustomerMapper)!!) } }
