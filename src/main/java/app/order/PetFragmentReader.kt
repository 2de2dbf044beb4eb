package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object PetFragmentReader: (ResponseReader) -> PetQuery.Pet {
    override fun invoke(reader: ResponseReader): PetQuery.Pet =
        PetQuery.Pet(
            reader.readString(PetQuery.Pet.fields[0])!!,
            reader.run {
                // The fragment is unwrapped with !! and cast, so a null or another type throws.
                PetQuery.Pet.PetFragments(
                    readFragment(PetQuery.Pet.PetFragments.fields[0],
                        MedicationsReader)!! as PetDetailFragment
                )
            }
        )
}
