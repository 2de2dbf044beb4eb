/*
 * Builds one PetDetailFragment.Allergy from the typename, id and name read at positions 0 to 2 of
 * Allergy.fields; a null in any of them throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object AllergyFieldsReader : (ResponseReader) -> PetDetailFragment.Allergy {
    override fun invoke(reader: ResponseReader): PetDetailFragment.Allergy {
        val fields = PetDetailFragment.Allergy.fields
        return PetDetailFragment.Allergy(
            reader.readString(fields[0])!!,
            reader.readInt(fields[1])!!,
            reader.readString(fields[2])!!
        )
    }
}
