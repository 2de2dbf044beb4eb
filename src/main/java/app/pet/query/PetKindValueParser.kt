/*
 * Adapts PetKindParser2 to list items, opening each petKinds element as an object before parsing
 * it.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PetKindValueParser: (ResponseReader.ListItemReader) -> PetKindsQuery.PetKind {
    override fun invoke(reader: ResponseReader.ListItemReader): PetKindsQuery.PetKind {
        return reader.readObject { reader ->
            PetKindParser2.invoke(reader)
        }
    }
}
