package app.pet.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PetMedicationsMapper : ResponseFieldMapper<PetMedicationsQuery.Data> {
    override fun map(reader: ResponseReader): PetMedicationsQuery.Data {
        // The cast throws ClassCastException for any reader that is not r1.a_2. FIELDS[0] is the
        // practice field, and Data accepts a null practice.
        val practice = reader.readObject<PetMedicationsQuery.Practice>(PetMedicationsQuery.Data.FIELDS[0], PracticeFromReader)
        return PetMedicationsQuery.Data(practice)
    }
}
