package app.pet.query

import e1.l_2

object PetCreateDtoParser : Function1<l_2,CreatePetMutation.PetCreate> {
  /**
   * __typename is required, while pet may be null because only the first read is asserted.
   */
  override fun invoke(reader: l_2): CreatePetMutation.PetCreate {
    return CreatePetMutation.PetCreate(reader.g(CreatePetMutation.PetCreate.FIELDS[0])!!,
      reader.b(CreatePetMutation.PetCreate.FIELDS[1], PetParser))
  }
}
