/*
 * Builds a PetUpdate from its __typename and the optional pet object, handing the pet to
 * PetParser2.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PetUpdateParser: (ResponseReader) -> UpdatePetMutation.PetUpdate {
    override fun invoke(reader: ResponseReader): UpdatePetMutation.PetUpdate {
        // __typename is required and throws through !! if absent, but pet stays null when the
        // response omits it.
        return UpdatePetMutation.PetUpdate(
            reader.readString(UpdatePetMutation.PetUpdate.FIELDS[0])!!,
            reader.readObject(UpdatePetMutation.PetUpdate.FIELDS[1]) { reader ->
                PetParser2.invoke(reader)
            }
        )
    }
}
