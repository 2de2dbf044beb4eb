package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PetCreateParser : Function1<ResponseReader,GetPetsQuery.Node> {
  /**
   * A missing __typename or missing fragment data throws NullPointerException through the non-null
   * assertions.
   */
  override fun invoke(reader: ResponseReader): GetPetsQuery.Node {
    return GetPetsQuery.Node(
      reader.readString(GetPetsQuery.Node.FIELDS[0])!!,
      GetPetsQuery.Node.Fragments(reader.readFragment(GetPetsQuery.Node.Fragments.FIELDS[0],PetKindParser)!!))
  }
}
