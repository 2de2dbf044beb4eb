/*
 * Builds one PetDetailFragment.CurrentMedication from the typename, id and name read in the order
 * of CurrentMedication.fields. PetDetailFragment.CurrentMedicationReader calls it once per list
 * element, and a null value throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object CurrentMedicationFieldsReader : (ResponseReader) -> PetDetailFragment.CurrentMedication {
    override fun invoke(reader: ResponseReader): PetDetailFragment.CurrentMedication {
        val fields = PetDetailFragment.CurrentMedication.fields
        return PetDetailFragment.CurrentMedication(
            reader.readString(fields[0])!!,
            reader.readInt(fields[1])!!,
            reader.readString(fields[2])!!
        )
    }
}
