package app.pet.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PetsMapper : ResponseFieldMapper<GetPetsQuery.Data> {
    override fun map(reader: ResponseReader): GetPetsQuery.Data {
        // The cast throws ClassCastException for any reader that is not r1.a_2. FIELDS[0] is pets,
        // parsed by PetDetailParser, and Data accepts a null pets.
        return GetPetsQuery.Data(reader.readObject<GetPetsQuery.Pets>(GetPetsQuery.Data.FIELDS[0], PetDetailParser))
    }
}
