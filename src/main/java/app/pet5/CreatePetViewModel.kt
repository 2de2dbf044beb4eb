/*
 * Holds one immutable snapshot of the pet create/edit form: entered values, option labels, loading
 * flags, missing fields and an error. breedNames and petKindNames derive picker options from
 * petKinds on every read. withoutMissingField returns a pruned missingFields list, which callers
 * can pass into a new snapshot.
 */
package app.pet5

import app.medication.CurrentMedication
import app.pet2.PetDetails
import app.pet3.Kind
import app.pet4.PetField
import app.pet4.PetState
import allergy.Allergy
import condition.PreExistingCondition
import java.util.Date

@Suppress("LongParameterList")
data class CreatePetViewModel(
        val clientId: String?,
        val clientName: String?,
        val petName: String?,
        val petKinds: List<Kind>?,
        val petTypeName: String?,
        val petBreedName: String?,
        val petGenderMale: String,
        val petGenderFemale: String,
        val petGender: String?,
        val petWeight: String?,
        val petAlteredYes: String,
        val petAlteredNo: String,
        val petAlteredResponse: String?,
        val petAltered: Boolean?,
        val petBirthday: Date?,
        val medications: List<CurrentMedication>,
        val conditions: List<PreExistingCondition>,
        val allergies: List<Allergy>,
        val createUpdateInProgress: Boolean,
        val petId: String?,
        val editPetId: String?,
        val fetchPetInProgress: Boolean,
        val petDetails: PetDetails?,
        val missingFields: List<PetField>?,
        val error: PetState.PetError?
) {
    /**
     * Gathers breeds from every kind whose name equals petTypeName and drops null breed names.
     * Example: Dog[Lab, null] and Cat[Siamese] with type "Dog" gives [Lab]. If petKinds is null or
     * no kind matches, the result is empty.
     */
    val breedNames: List<String>
        get() {
            var breeds = listOf<String>()

            petKinds?.filter { kind ->
                kind.name == petTypeName
            }?.forEach { kind ->
                val names = kind.breeds?.mapNotNull {
                    it.name
                }
                names?.also {
                    breeds = breeds.plus(it)
                }
            }
            return breeds
        }

    /**
     * Has one entry per kind, in order, keeping null names. It is empty when petKinds is null.
     */
    val petKindNames: List<String?>
        get() {
            var names = listOf<String?>()

            petKinds?.forEach {
                names = names.plus(it.name)
            }

            return names

        }

    /**
     * When present, the field is removed from a fresh copy, and remove drops only its first
     * occurrence: [NAME, WEIGHT] minus NAME gives [WEIGHT]. Otherwise the same list, or null,
     * comes back unchanged.
     */
    fun withoutMissingField(petField: PetField): List<PetField>? {
        if (missingFields?.contains(petField) == true) {
            val fields = missingFields.toMutableList()
            fields.remove(petField)
            return fields
        }

        return missingFields
    }

}
