/*
 * Builds the Practice root of PetKindsQuery by reading __typename and then the petKinds list
 * through PetKindValueParser.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PracticeParser: (ResponseReader) -> PetKindsQuery.Practice {
    override fun invoke(reader: ResponseReader): PetKindsQuery.Practice {
        return PetKindsQuery.Practice(
            reader.readString(PetKindsQuery.Practice.FIELDS[0])!!,
            reader.readList(PetKindsQuery.Practice.FIELDS[1]) { reader ->
                PetKindValueParser.invoke(reader)
            }!!.map { it!! }
        )
    }
}
