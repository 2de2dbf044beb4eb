package app.pet.query

import e1.l_2

object PetCreateParser : Function1<l_2,GetPetsQuery.Node> {
  /**
   * A missing __typename or missing fragment data throws NullPointerException through the non-null
   * assertions.
   */
  override fun invoke(reader: l_2): GetPetsQuery.Node {
    return GetPetsQuery.Node(
      reader.g(GetPetsQuery.Node.FIELDS[0])!!,
      GetPetsQuery.Node.Fragments(reader.a(GetPetsQuery.Node.Fragments.FIELDS[0],PetKindParser)!!))
  }
}
