/*
 * Reads the three Breed fields in FIELDS order into a PetKindsQuery.Breed; each value is forced
 * non-null with !!, so an absent field throws.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object BreedParser: (ResponseReader) -> PetKindsQuery.Breed {
    override fun invoke(reader: ResponseReader): PetKindsQuery.Breed {
        return PetKindsQuery.Breed(
            reader.readString(PetKindsQuery.Breed.FIELDS[0])!!,
            reader.readInt(PetKindsQuery.Breed.FIELDS[1])!!,
            reader.readString(PetKindsQuery.Breed.FIELDS[2])!!
        )
    }
}
