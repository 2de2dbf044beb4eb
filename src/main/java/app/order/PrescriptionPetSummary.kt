/*
 * Maps a pet summary from a GraphQL response into Kotlin values: id, name, an optional weight, and
 * nested breed and kind objects. The companion fields array describes each response key, and read
 * walks it by index, building Breed and Kind in nested readObject callbacks that use those types'
 * own fields arrays. The indices in read must match the order of the descriptors, so adding or
 * reordering an entry needs the same change in read.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import ei.*

data class PrescriptionPetSummary(
    val __typename: String,
    val id: String,
    val name: String,
    val weight: Double?,
    val breed: Breed,
    val kind: Kind
) {
    data class Breed(
        val __typename: String,
        val id: Int,
        val name: String
    ) {
        companion object {
            /**
             * read uses positions 0, 1 and 2 as type name, id and name; id here is a GraphQL Int,
             * unlike the pet's own id.
             */
            @JvmField
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                ),
                ResponseField(
                    type = ResponseField.Type.INT,
                    responseName = "id",
                    fieldName = "id",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                ),
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "name",
                    fieldName = "name",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                )
            )
        }
    }

    data class Kind(
        val __typename: String,
        val id: Int,
        val name: String
    ) {
        companion object {
            /**
             * Same layout as Breed.fields, and read's Kind callback indexes it the same way.
             */
            @JvmField
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                ),
                ResponseField(
                    type = ResponseField.Type.INT,
                    responseName = "id",
                    fieldName = "id",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                ),
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "name",
                    fieldName = "name",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                )
            )
        }
    }

    companion object {
        /**
         * Only weight is marked optional (true), which is why read applies !! to every value
         * except weight.
         */
        @JvmField
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forDouble("weight", "weight", null, true, null),
            ResponseField.forObject("breed", "breed", null, false, null),
            ResponseField.forObject("kind", "kind", null, false, null)
        )

        /**
         * Any required value that comes back null makes its !! throw a NullPointerException, so a
         * response lacking, say, name fails the whole read instead of yielding a partial object.
         */
        fun read(reader: ResponseReader): PrescriptionPetSummary {
            // id goes through readCustomType because fields[1] was built with forCustomType for
            // GraphQlTypes.ID, and the cast to CustomTypeField would throw if that entry came from
            // another factory. Each nested lambda gets its own reader for the sub-object,
            // shadowing the outer one.
            return PrescriptionPetSummary(
                __typename = reader.readString(fields[0])!!,

                id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,

                name = reader.readString(fields[2])!!,

                weight = reader.readDouble(fields[3]),

                breed = reader.readObject(fields[4]) { reader ->
                    Breed(
                        __typename = reader.readString(Breed.fields[0])!!,

                        id = reader.readInt(Breed.fields[1])!!,

                        name = reader.readString(Breed.fields[2])!!
                    )
                }!! as Breed,

                kind = reader.readObject(fields[5]) { reader ->
                    Kind(
                        __typename = reader.readString(Kind.fields[0])!!,

                        id = reader.readInt(Kind.fields[1])!!,

                        name = reader.readString(Kind.fields[2])!!
                    )
                }!! as Kind
            )
        }
    }
}
