/*
 * Turns a GraphQL response into a PetSummaryFragment value with three nested objects. Each data
 * class pairs its properties with a companion FIELDS array naming the response keys, types and
 * nullability. Mapper.map walks those arrays by index, reading top-level scalars first and then
 * each nested object through its own reader lambda. Required values are forced with !!, so a
 * missing one throws, while breed and kind may come back null.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper.map passes values positionally, so reordering these parameters could silently swap
 * same-typed values such as id and name.
 */
data class PetSummaryFragment(
    val __typename: String,
    val id: String,
    val active: Boolean,
    val name: String,
    val weight: Double,
    val breed: Breed?,
    val kind: Kind?,
    val telroTia: TelroTia,
) {
    data class Breed(
        val __typename: String,
        val id: Int,
        val name: String,
    ) {
        /**
         * The breed lambda reads indices 0, 1, 2, so the order must stay typename, id, name.
         */
        companion object {
            // 1. Declarar campos (nombres exactos del JSON)
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )
        }
    }

    data class Kind(
        val __typename: String,
        val id: Int,
        val name: String,
    ) {
        companion object {
             /**
              * Same layout as Breed.FIELDS, read by the same indices.
              */
             val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )
        }
    }

    data class TelroTia(
        val __typename: String,
        val id: String,
        val firstName: String,
        val lastName: String,
        val email: String,
    ) {
        companion object {
            /**
             * Index 1 is built with forCustomType, which is what lets the mapper cast it to
             * CustomTypeField.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null),
                ResponseField.forString("email", "email", null, false, null)
            )
        }
    }


    // 2. Mapper estático
    class Mapper {
        /**
         * Reads strictly by position in the companion FIELDS: FIELDS[5] is breed and FIELDS[7] is
         * telroTia, so inserting an entry without shifting these indices reads the wrong key.
         */
        fun map(reader: ResponseReader): PetSummaryFragment {
            val typename = reader.readString(FIELDS[0])!!
            // The cast holds only because FIELDS[1] comes from forCustomType; a forString entry
            // would throw ClassCastException.
            val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            val active = reader.readBoolean(FIELDS[2])!!
            val name = reader.readString(FIELDS[3])!!
            val weight = reader.readDouble(FIELDS[4])!!

            // The lambda's reader shadows the outer one and is scoped to the breed object. When
            // breed is null, readObject gives null without running the lambda.
            val breed = reader.readObject<PetSummaryFragment.Breed>(FIELDS[5]) { reader ->
                val breedFields = PetSummaryFragment.Breed.FIELDS

                val typename = reader.readString(breedFields[0])!!
                val id = reader.readInt(breedFields[1])!!
                val name = reader.readString(breedFields[2])!!

                PetSummaryFragment.Breed(typename, id, name)
            }

            // Built like breed; kind is nullable too, so no !! follows.
            val kind = reader.readObject<PetSummaryFragment.Kind>(FIELDS[6]) { reader ->
                val kindFields = PetSummaryFragment.Kind.FIELDS
                val typename = reader.readString(kindFields[0])!!
                val id = reader.readInt(kindFields[1])!!
                val name = reader.readString(kindFields[2])!!

                PetSummaryFragment.Kind(typename, id, name)
            }

            // telroTia is declared non-nullable, so a null object fails at the trailing !!.
            val telroTia = reader.readObject<PetSummaryFragment.TelroTia>(FIELDS[7]) { reader ->
                        val telroTiaFields = PetSummaryFragment.TelroTia.FIELDS
                        val typename = reader.readString(telroTiaFields[0])!!
                        val id = reader.readCustomType<String>(telroTiaFields[1] as ResponseField.CustomTypeField)!!
                        val firstname = reader.readString(telroTiaFields[2])!!
                        val lastname = reader.readString(telroTiaFields[3])!!
                        val email = reader.readString(telroTiaFields[4])!!

                        PetSummaryFragment.TelroTia(typename, id, firstname, lastname, email)
                }!!
            return PetSummaryFragment(

                typename,
                id,
                active,
                name,
                weight,
                breed,
                kind,
                telroTia,
            )

        }

        /** map, under the name a reader calls it by. */
        fun read(reader: ResponseReader): PetSummaryFragment = map(reader)
    }


    companion object {
        /**
         * Entries 5 and 6 are optional (true), matching nullable breed and kind, while false for
         * telroTia matches its non-null type.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
            ResponseField.forBoolean("active", "active", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forDouble("weight", "weight", null, false, null),
            ResponseField.forObject("breed", "breed", null, true, null),
            ResponseField.forObject("kind", "kind", null, true, null),
            ResponseField.forObject("telroTia", "telroTia", null, false, null)
        )

        /**
         * Mapper has no fields, so this one instance serves every call.
         */
        val mapper = PetSummaryFragment.Mapper()
    }
}
