/*
 * Root mapper for GetPetConditionsQuery: reads the practice object at Data.FIELDS[0] with
 * PracticeMapper2, and leaves practice null when the response holds none.
 */
package app.pet.query

import app.pet.query.GetPetConditionsQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.internal.response.RealResponseReader

class PetConditionsDataMapper : ResponseFieldMapper<Data> {
  override fun map(reader: ResponseReader): Data {
    val field = Data.FIELDS[0]
    return Data(reader.readObject<GetPetConditionsQuery.Practice>(field, PracticeMapper2))
  }
}
