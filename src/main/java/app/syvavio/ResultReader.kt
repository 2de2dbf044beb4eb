/*
 * Builds a CustomerAutoshipsQuery.Edge from descriptors 0 and 1, reading the node through
 * FragmentMapper2. A null typename or node throws NullPointerException.
 */
package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object ResultReader : (ResponseReader) -> CustomerAutoshipsQuery.Edge {
	override fun invoke(reader: ResponseReader): CustomerAutoshipsQuery.Edge {
	return CustomerAutoshipsQuery.Edge (
		__typename = reader.readString(CustomerAutoshipsQuery.Edge.FIELDS[0])!!,
		node = reader.readObject(CustomerAutoshipsQuery.Edge.FIELDS[1], FragmentMapper2)!!
	) }
}
