package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

internal object PracticeFromReader : (ResponseReader) -> PetMedicationsQuery.Practice {
    override operator fun invoke(reader: ResponseReader): PetMedicationsQuery.Practice {
        // Each !! throws NullPointerException when the read yields null. A missing __typename or
        // petMedications therefore fails the whole parse instead of producing a Practice.
        return PetMedicationsQuery.Practice(typename = reader.readString(PetMedicationsQuery.Practice.FIELDS[0])!!,
                petMedications = reader.readList(PetMedicationsQuery.Practice.FIELDS[1], PetMedicationItemMapper)!!
                        .map { it!! }
        )
    }
}
