/*
 * Builds one PetDetailFragment.PreexistingCondition from the typename, id and name read at indexes
 * 0 to 2 of its fields. PreexistingConditionReader calls it per list element, and a null value
 * throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object PreexistingConditionFieldsReader : (ResponseReader) -> PetDetailFragment.PreexistingCondition {
    override fun invoke(reader: ResponseReader): PetDetailFragment.PreexistingCondition {
        val fields = PetDetailFragment.PreexistingCondition.fields
        return PetDetailFragment.PreexistingCondition(
            reader.readString(fields[0])!!,
            reader.readInt(fields[1])!!,
            reader.readString(fields[2])!!
        )
    }
}
