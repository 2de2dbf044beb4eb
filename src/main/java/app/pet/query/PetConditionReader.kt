/*
 * Adapts PetConditionMapper to list items: each element is read as an object and mapped into a
 * GetPetConditionsQuery.PetCondition.
 */
package app.pet.query

import com.apollographql.apollo.api.internal.ResponseReader

object PetConditionReader: ((ResponseReader.ListItemReader) -> GetPetConditionsQuery.PetCondition) {
    override fun invoke(it: ResponseReader.ListItemReader): GetPetConditionsQuery.PetCondition {
        return it.readObject(PetConditionMapper )
    }
}
