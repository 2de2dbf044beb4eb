/*
 * Builds a GetPetsQuery.Node from its typename and a fragment read with PetKindParser; a missing
 * typename or fragment throws NullPointerException.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object PetCreateParser : Function1<l_2,GetPetsQuery.Node> {
  override fun invoke(reader: l_2): GetPetsQuery.Node {
    return GetPetsQuery.Node(
      reader.readString(GetPetsQuery.Node.FIELDS[0])!!,
      GetPetsQuery.Node.Fragments(reader.readFragment(GetPetsQuery.Node.Fragments.FIELDS[0],PetKindParser)!!))
  }
}
