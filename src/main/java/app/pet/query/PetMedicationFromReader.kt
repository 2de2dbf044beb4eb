package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

internal object PetMedicationFromReader : (ResponseReader) -> PetMedicationsQuery.PetMedication {
    override operator fun invoke(reader: ResponseReader): PetMedicationsQuery.PetMedication {
        // __typename and name throw NullPointerException via !! when absent. The indexes follow
        // PetMedication.FIELDS order.
        return PetMedicationsQuery.PetMedication(typename = reader.readString(PetMedicationsQuery.PetMedication.FIELDS[0])!!,
                id = reader.readInt(PetMedicationsQuery.PetMedication.FIELDS[1])!!,
                name = reader.readString(PetMedicationsQuery.PetMedication.FIELDS[2])!!
        )
    }
}
