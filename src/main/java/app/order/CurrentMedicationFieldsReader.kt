package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps one medication object by index: 0 typename, 1 id, 2 name. All three are required.
 */
object CurrentMedicationFieldsReader : (ResponseReader) -> PetDetailFragment.CurrentMedication {
    override fun invoke(reader: ResponseReader): PetDetailFragment.CurrentMedication {
        val fields = PetDetailFragment.CurrentMedication.fields;
        val tmp0typename = reader.readString(fields[0])!!;
        val tmp0id = reader.readInt(fields[1])!!;
        val tmp0name = reader.readString(fields[2])!!;
        return PetDetailFragment.CurrentMedication(tmp0typename,tmp0id,tmp0name)
    }
}
