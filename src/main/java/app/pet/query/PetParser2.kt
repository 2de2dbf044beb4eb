package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PetParser2: (ResponseReader) -> UpdatePetMutation.Pet {
    /**
     * A null fragment result throws, so every returned pet must include the PetDetailFragment
     * fields.
     */
    override fun invoke(reader: ResponseReader): UpdatePetMutation.Pet {
        return UpdatePetMutation.Pet(
            reader.readString(UpdatePetMutation.Pet.FIELDS[0])!!,
            // The fragment is read from the same object as the pet itself
            UpdatePetMutation.Pet.Fragments(
                reader.readFragment(UpdatePetMutation.Pet.Fragments.FIELDS[0]) { reader ->
                    PetDetailFragmentParser.invoke(reader)
                }!!
            )
        )
    }
}
