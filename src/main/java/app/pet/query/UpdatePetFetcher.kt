/*
 * Maps the root of an UpdatePetMutation response: reads the petUpdate object through
 * PetUpdateParser and wraps it in Data, keeping null if it is absent.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdatePetFetcher : ResponseFieldMapper<UpdatePetMutation.Data> {
    override fun map(reader: ResponseReader): UpdatePetMutation.Data {
        return reader.readObject(UpdatePetMutation.Data.FIELDS[0]) { reader ->
            PetUpdateParser.invoke(reader)
        }.let {
            UpdatePetMutation.Data(it)
        }
    }
}
