package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps one preexisting condition by index in PreexistingCondition.fields. A null typename, id or
 * name throws.
 */
object PreexistingConditionFieldsReader : (ResponseReader) -> PetDetailFragment.PreexistingCondition {
    override fun invoke(reader: ResponseReader): PetDetailFragment.PreexistingCondition {
        val fields = PetDetailFragment.PreexistingCondition.fields;
        val tmp0typename = reader.readString(fields[0])!!;
        val tmp0id = reader.readInt(fields[1])!!;
        val tmp0name = reader.readString(fields[2])!!;
        return PetDetailFragment.PreexistingCondition(tmp0typename,tmp0id,tmp0name)
    }
}
