/*
 * Adapts BreedParser to list items: each element of a breeds list is opened as an object and then
 * parsed by BreedParser.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object BreedValueParser: (ResponseReader.ListItemReader) -> PetKindsQuery.Breed {
    override fun invoke(reader: ResponseReader.ListItemReader): PetKindsQuery.Breed {
        return reader.readObject { reader ->
            BreedParser.invoke(reader)
        }
    }
}
