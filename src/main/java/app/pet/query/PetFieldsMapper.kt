/*
 * Builds a PetRxQuery.Pet from Pet.FIELDS by position. It reads a __typename string, then a custom
 * scalar read as String, then two lists: active prescriptions through PetFragmentReader and
 * expired ones through PracticeWrapperMapper.
 */
package app.pet.query

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object PetFieldsMapper: ((ResponseReader) -> PetRxQuery.Pet) {
    override fun invoke(it: ResponseReader): PetRxQuery.Pet =
        it.let {
            val fields = PetRxQuery.Pet.FIELDS
            // The cast throws ClassCastException if FIELDS[1] is not declared as a custom type
            // field.
            val ff = fields[1] as ResponseField.CustomTypeField
            PetRxQuery.Pet(it.readString(fields[0])!!,
                it.readCustomType<String>(ff)!!,
                it.readList(fields[2], PetFragmentReader ),
                it.readList(fields[3], PracticeWrapperMapper)
                )
        }

}
