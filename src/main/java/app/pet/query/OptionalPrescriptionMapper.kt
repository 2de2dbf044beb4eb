/*
 * Maps one list item to a GetPetsQuery.Edge, reading the typename and a required node object; a
 * null in either throws through !!.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one edge of [GetPetsQuery]: its typename and the node.
 */
object OptionalPrescriptionMapper : (ResponseReader.ListItemReader) -> GetPetsQuery.Edge {
    override fun invoke(item: ResponseReader.ListItemReader): GetPetsQuery.Edge {
        // FIELDS[0] is the typename and FIELDS[1] is the node, which PetCreateParser reads.
        return item.readObject { reader ->
            GetPetsQuery.Edge(
                reader.readString(GetPetsQuery.Edge.FIELDS[0])!!,
                reader.readObject(GetPetsQuery.Edge.FIELDS[1], PetCreateParser)!!
            )
        }
    }
}
