/*
 * Builds CustomersQuery.PageInfo from its __typename and from a fragment read through
 * UserSummaryFragmentReader into paginationInfo; a null value for either throws
 * NullPointerException.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object CustomerMapper : Function1<ResponseReader, CustomersQuery.PageInfo> { override fun invoke(p1: ResponseReader): CustomersQuery.PageInfo = p1.let { reader -> CustomersQuery.PageInfo(__typename = reader.readString(CustomersQuery.PageInfo.FIELDS[0])!!, fragments = CustomersQuery.PageInfo.Fragments(paginationInfo = reader.readFragment(CustomersQuery.PageInfo.Fragments.FIELDS[0], UserSummaryFragmentReader)!!)) } }
