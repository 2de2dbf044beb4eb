package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps one allergy object by position in Allergy.fields. Every field is required, and a null
 * throws.
 */
object AllergyFieldsReader : (ResponseReader) -> PetDetailFragment.Allergy {
    override fun invoke(reader: ResponseReader): PetDetailFragment.Allergy {
        val fields = PetDetailFragment.Allergy.fields;
        val tmp0typename = reader.readString(fields[0])!!;
        val tmp0id = reader.readInt(fields[1])!!;
        val tmp0name = reader.readString(fields[2])!!;
        return PetDetailFragment.Allergy(tmp0typename,tmp0id,tmp0name)
    }
}
