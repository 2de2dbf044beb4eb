/*
 * Builds a CreatePetMutation.Pet from a required typename and a required detail fragment read
 * through FragmentParser; if either is missing, NullPointerException is thrown.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object PetParser : Function1<l_2,CreatePetMutation.Pet> {
  override fun invoke(reader: ResponseReader): CreatePetMutation.Pet {
    return CreatePetMutation.Pet(reader.readString(CreatePetMutation.Pet.FIELDS[0])!!,
      CreatePetMutation.Pet.Fragments(reader.readFragment(CreatePetMutation.Pet.Fragments.FIELDS[0], FragmentParser)!! as app.order.PetDetailFragment))
  }
}
