package app.pet.query

import e1.l_2

object PetParser : Function1<l_2,CreatePetMutation.Pet> {
  /**
   * Both __typename and the detail fragment are required; null from either read throws
   * NullPointerException.
   */
  override fun invoke(reader: l_2): CreatePetMutation.Pet {
    return CreatePetMutation.Pet(reader.g(CreatePetMutation.Pet.FIELDS[0])!!,
      CreatePetMutation.Pet.Fragments(reader.a(CreatePetMutation.Pet.Fragments.FIELDS[0], FragmentParser)!! as app.order.PetDetailFragment))
  }
}
