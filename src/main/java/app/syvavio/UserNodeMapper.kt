/*
 * Builds CustomersQuery.Node from its __typename and from a UserSummary fragment read through
 * FragmentMapper; both are forced to be non-null, so a missing value throws.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object UserNodeMapper : Function1<ResponseReader, CustomersQuery.Node> { override fun invoke(p1: ResponseReader): CustomersQuery.Node = p1.let { reader -> CustomersQuery.Node(__typename = reader.readString(CustomersQuery.Node.FIELDS[0])!!, fragments = CustomersQuery.Node.Fragments(userSummary = reader.readFragment(CustomersQuery.Node.Fragments.FIELDS[0], FragmentMapper)!!)) } }
