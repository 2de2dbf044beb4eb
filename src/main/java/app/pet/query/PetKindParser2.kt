/*
 * Builds a PetKind from its four fields, in FIELDS order, and parses the breeds list item by item
 * through BreedValueParser.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PetKindParser2: (ResponseReader) -> PetKindsQuery.PetKind {
    override fun invoke(reader: ResponseReader): PetKindsQuery.PetKind {
        return PetKindsQuery.PetKind(
            reader.readString(PetKindsQuery.PetKind.FIELDS[0])!!,
            reader.readInt(PetKindsQuery.PetKind.FIELDS[1])!!,
            reader.readString(PetKindsQuery.PetKind.FIELDS[2])!!,
            reader.readList(PetKindsQuery.PetKind.FIELDS[3]) { reader ->
                BreedValueParser.invoke(reader)
            }!!.map { it!! }
        )
    }
}
