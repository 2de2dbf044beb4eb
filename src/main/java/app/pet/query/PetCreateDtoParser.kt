/*
 * Builds a PetCreate from a reader: a missing typename throws NullPointerException, and the pet,
 * parsed by PetParser, may be null.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object PetCreateDtoParser : Function1<l_2,CreatePetMutation.PetCreate> {
  override fun invoke(reader: ResponseReader): CreatePetMutation.PetCreate {
    return CreatePetMutation.PetCreate(reader.readString(CreatePetMutation.PetCreate.FIELDS[0])!!,
      reader.readObject(CreatePetMutation.PetCreate.FIELDS[1], PetParser))
  }
}
