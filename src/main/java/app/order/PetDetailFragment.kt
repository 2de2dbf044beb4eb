/*
 * Holds a pet's detail record parsed from a GraphQL response, along with the code that parses it.
 * map reads the scalar fields by fixed index in the companion's fields array. It then reads three
 * nullable lists through AllergyReader, CurrentMedicationReader and PreexistingConditionReader;
 * each of these opens one list element and hands it to a top-level FieldsReader object, which
 * fills the nested data class from that class's own fields array by index. Last, map reads the
 * PetSummaryFragment and wraps it in Fragments. Because every read picks its field by position,
 * reordering any fields array shifts which field each read receives.
 */
package app.order

import app.input.Gender
import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typename, birthday, gender and fragments are non-null because map throws when they are missing.
 * The three lists stay null when the response has none, and their entries may also be null.
 */
data class PetDetailFragment(
        val __typename: String,
        val birthday: java.util.Date,
        val gender: Gender,
        val altered: Boolean?,
        val preexistingConditions: List<PreexistingCondition?>?,
        val currentMedications: List<CurrentMedication?>?,
        val allergies: List<Allergy?>?,
        val fragments: Fragments) {

    /**
     * Holds the PetSummaryFragment that map reads from the same response object through
     * Fragments.fields[0].
     */
    data class Fragments (
            val petSummaryFragment: PetSummaryFragment
    ) {
        companion object {
            @JvmField
            val fields = arrayOf(
                ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", mapOf(), false, listOf())
            )
        }
    }

    /**
     * One allergy entry, filled by AllergyFieldsReader from fields[0] to fields[2] in constructor
     * order; none of the three values may be null.
     */
    data class Allergy(
            val __typename: String,
            val id: Int,
            val name: String
    ) {


        companion object {
            @JvmField
            val fields = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", mapOf(), false, listOf()),
                ResponseField(ResponseField.Type.INT, "id", "id", mapOf(), false, listOf()),
                ResponseField(ResponseField.Type.STRING, "name", "name", mapOf(), false, listOf())
            )
        }
    }

    /**
     * One medication entry, filled by CurrentMedicationFieldsReader from fields[0] to fields[2] in
     * order; a missing typename, id or name throws.
     */
    data class CurrentMedication(
            val __typename: String,
            val id: Int,
            val name: String
    )  {

        companion object {
            @JvmField
            val fields = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", mapOf(), false, listOf()),
                ResponseField(ResponseField.Type.INT, "id", "id", mapOf(), false, listOf()),
                ResponseField(ResponseField.Type.STRING, "name", "name", mapOf(), false, listOf())
            )
        }
    }

    /**
     * One condition entry, filled by PreexistingConditionFieldsReader from indexes 0 to 2 of
     * fields; all three values are required.
     */
    data class PreexistingCondition(
            val __typename: String,
            val id: Int,
            val name: String
    ) {
        companion object {
            @JvmField
            val fields = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", mapOf(), false, listOf()),
                ResponseField(ResponseField.Type.INT, "id", "id", mapOf(), false, listOf()),
                ResponseField(ResponseField.Type.STRING, "name", "name", mapOf(), false, listOf())
            )
        }
    }

    /**
     * map reads these fields by position: index 0 is the typename, 1 the birthday, 2 the gender, 3
     * altered, and 4 to 6 the condition, medication and allergy lists.
     */
    companion object PetDetailFragmentMapper {
        @JvmField
        val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("birthday", "birthday", null, false, GraphQlTypes.DATE, null),
            ResponseField.forEnum("gender", "gender", null, false, null),
            ResponseField.forBoolean("altered", "altered", null, true, null),
            ResponseField.forList("preexistingConditions", "preexistingConditions", null, true, null),
            ResponseField.forList("currentMedications", "currentMedications", null, true, null),
            ResponseField.forList("allergies", "allergies", null, true, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        fun map(reader: ResponseReader): PetDetailFragment {
            val fields = PetDetailFragment.fields

            val typename = reader.readString(fields[0])!!
            // Birthday goes through the custom-type adapter for GraphQlTypes.DATE; the cast needs
            // fields[1] to be built with forCustomType.
            val birthday = reader.readCustomType<java.util.Date>(fields[1] as ResponseField.CustomTypeField)!!
            // Gender arrives as a raw string and is matched against each constant's value; only a
            // null string throws here.
            val gender = reader.readString(fields[2])!!.let { value ->
                var enum = Gender.values().find { it.value == value }

                // Values this client does not know map to UNKNOWN__
                if (enum == null) {
                    enum = Gender.UNKNOWN__
                }

                enum
            }
            // Altered is optional, so it has no non-null assertion and a missing value stays null.
            val altered = reader.readBoolean(fields[3])
            // Each list read calls the matching item reader once per element; a null list field
            // yields null instead of throwing.
            val preexistingConditions = reader.readList(fields[4], PreexistingConditionReader)
            val currentMedications = reader.readList(fields[5], CurrentMedicationReader)
            val allergies = reader.readList(fields[6], AllergyReader)
            // The summary fragment comes from the same object through Fragments.fields[0]; a null
            // result throws, so a response without it fails here.
            val petSummaryFragment = reader.readFragment(Fragments.fields[0]) { p1 -> PetSummaryFragment.mapper.map(p1) }!!
            val fragments = Fragments(petSummaryFragment = petSummaryFragment)

            return PetDetailFragment(
                    __typename = typename,
                    birthday = birthday,
                    gender = gender,
                    altered = altered,
                    preexistingConditions = preexistingConditions,
                    currentMedications = currentMedications,
                    allergies = allergies,
                    fragments = fragments
            )
        }

        /**
         * Adapts AllergyFieldsReader for readList by opening each list element as an object and
         * passing it on.
         */
        object AllergyReader : (ResponseReader.ListItemReader) -> Allergy {
            override fun invoke(reader: ResponseReader.ListItemReader): Allergy {
                return reader.readObject(AllergyFieldsReader)
            }
        }
        /**
         * Adapts CurrentMedicationFieldsReader for readList, one call per list element.
         */
        object CurrentMedicationReader : (ResponseReader.ListItemReader) -> CurrentMedication {
            override fun invoke(reader: ResponseReader.ListItemReader): CurrentMedication {
                return reader.readObject(CurrentMedicationFieldsReader)
            }
        }
        /**
         * Adapts PreexistingConditionFieldsReader for readList, one call per list element.
         */
        object PreexistingConditionReader : (ResponseReader.ListItemReader) -> PreexistingCondition {
            override fun invoke(reader: ResponseReader.ListItemReader): PreexistingCondition {
                return reader.readObject(PreexistingConditionFieldsReader)
            }
        }
    }
}
