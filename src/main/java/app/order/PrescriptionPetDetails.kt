/*
 * Declares the shape of a pet's prescription details and the GraphQL field descriptors that go
 * with it. These cover birth date, gender, altered flag, lists of preexisting conditions, current
 * medications and allergies, and a fragment wrapper. No reading logic is here. Each type carries
 * only a FIELDS array, and the outer array's positions line up with the constructor's properties.
 */
package app.order

import app.input.Gender
import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import java.util.Date

data class PrescriptionPetDetails(
    val __typename: String,
    val birthday: Date?,
    val gender: Gender?,
    val altered: Boolean?,
    val preexistingConditions: List<PreexistingCondition>?,
    val currentMedications: List<CurrentMedication>?,
    val allergies: List<Allergy>?,
    val fragments: Fragments?
) {
    companion object {
        /**
         * Entries follow the constructor's property order. The final __typename entry occupies the
         * slot for fragments, and Fragments.FIELDS declares it again with forFragment.
         */
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("birthday", "birthday", null, true, GraphQlTypes.DATE, null),
            ResponseField.forEnum("gender", "gender", null, true, null),
            ResponseField.forBoolean("altered", "altered", null, true, null),
            ResponseField.forList("preexistingConditions", "preexistingConditions", null, true, null),
            ResponseField.forList("currentMedications", "currentMedications", null, true, null),
            ResponseField.forList("allergies", "allergies", null, true, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }

    /**
     * PreexistingCondition, CurrentMedication and Allergy share one shape: a __typename, an
     * integer id and a name, with identical FIELDS arrays.
     */
    data class PreexistingCondition(
        val __typename: String,
        val id: Int,
        val name: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )
        }
    }

    data class CurrentMedication(
        val __typename: String,
        val id: Int,
        val name: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )
        }
    }

    data class Allergy(
        val __typename: String,
        val id: Int,
        val name: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )
        }
    }

    /**
     * Wraps the optional PrescriptionPetSummary fragment. Its single FIELDS entry is a fragment
     * field keyed by __typename.
     */
    data class Fragments(
        val prescriptionPetSummary: PrescriptionPetSummary?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )
        }
    }
}
