/*
 * Reads one pet condition from a reader as __typename, id and name at PetCondition.FIELDS indexes
 * 0 to 2; a null in any of them throws NullPointerException.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PetConditionMapper: ((ResponseReader) -> GetPetConditionsQuery.PetCondition) {

    override fun invoke(reader: ResponseReader): GetPetConditionsQuery.PetCondition {
        val fields = GetPetConditionsQuery.PetCondition.FIELDS
        return GetPetConditionsQuery.PetCondition(
            reader.readString(fields[0])!!,
            reader.readInt(fields[1])!!,
            reader.readString(fields[2])!!
        )
    }
}
