/*
 * Maps the root of a PetKindsQuery response: reads the practice object through PracticeParser and
 * wraps the result in Data.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PetKindsFetcher : ResponseFieldMapper<PetKindsQuery.Data> {
    override fun map(reader: ResponseReader): PetKindsQuery.Data {
        // readObject gives null when practice is absent, and Data keeps that null instead of
        // failing.
        return reader.readObject(PetKindsQuery.Data.FIELDS[0]) { reader ->
            PracticeParser.invoke(reader)
        }.let {
            PetKindsQuery.Data(it)
        }
    }
}
