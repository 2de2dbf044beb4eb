/*
 * Builds GetPetConditionsQuery.Practice from __typename and the petConditions list, read through
 * PetConditionReader. A missing list or any null item throws NullPointerException, so Practice
 * never receives null entries.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PracticeMapper2: ((ResponseReader) -> GetPetConditionsQuery.Practice) {
    override fun invoke(reader: ResponseReader): GetPetConditionsQuery.Practice {
        val fields = GetPetConditionsQuery.Practice.FIELDS
        return GetPetConditionsQuery.Practice(reader.readString(fields[0])!!,
            reader.readList(fields[1], PetConditionReader as (ResponseReader.ListItemReader) -> GetPetConditionsQuery.PetCondition)!!
                .map { it!! })
    }

}
