/*
 * Root mapper for GetPetDetailQuery: reads the pet object at Data.FIELDS[0] through PetMapper and
 * wraps it in Data, with pet null when the response has no pet.
 */
package app.pet.query

import app.pet.query.GetPetDetailQuery.Data
import app.pet.query.GetPetDetailQuery.Pet
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.internal.response.RealResponseReader

class PetDetailDataMapper : ResponseFieldMapper<Data> {
  override fun map(reader: ResponseReader): Data {
    val field = Data.FIELDS[0]
    val pet = reader.readObject<Pet>(field) { value ->
        PetMapper.invoke(value)
    }
    return Data(pet)
  }
}
