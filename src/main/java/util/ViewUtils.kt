package util

import allergy2.AllergyData
import app.condition.PreExistingConditionData
import app.input.Gender
import app.medication2.CurrentMedicationData
import app.order.PetDetailFragment
import app.order.PetSummaryFragment
import app.pet.kind.PetKind
import app.telrotia.TelroTiaData
import breed2.BreedData

/**
 * Pet record fragments as the app's pet data, for ModelMappers.toPetDetailsFromRecord.
 */
object ViewUtils {

    /**
     * The fragment carries no breeds for the kind, so they stay null.
     */
    @JvmStatic
    fun toKind(kind: PetSummaryFragment.Kind): PetKind = PetKind(kind.id, kind.name, null)

    @JvmStatic
    fun toBreed(breed: PetSummaryFragment.Breed): BreedData = BreedData(breed.id, breed.name)

    @JvmStatic
    fun toTelroTia(telroTia: PetSummaryFragment.TelroTia): TelroTiaData =
        TelroTiaData(telroTia.id, telroTia.firstName, telroTia.lastName, telroTia.email)

    @JvmStatic
    fun toPreExistingConditionList(conditions: List<PetDetailFragment.PreexistingCondition>): List<PreExistingConditionData> =
        conditions.map { PreExistingConditionData(it.name, it.id) }

    @JvmStatic
    fun toAllergyList(allergies: List<PetDetailFragment.Allergy>): List<AllergyData> =
        allergies.map { AllergyData(it.name, it.id) }

    @JvmStatic
    fun toCurrentMedicationList(medications: List<PetDetailFragment.CurrentMedication>): List<CurrentMedicationData> =
        medications.map { CurrentMedicationData(it.name, it.id) }

    /**
     * A value the app does not know becomes UNKNOWN.
     */
    @JvmStatic
    fun toGender(value: Gender): gender.Gender = when (value) {
        Gender.MALE -> gender.Gender.MALE
        Gender.FEMALE -> gender.Gender.FEMALE
        else -> gender.Gender.UNKNOWN
    }

    /**
     * Shows the view, or hides it with invisibleState (View.GONE or View.INVISIBLE).
     */
    @JvmStatic
    fun setVisible(view: android.view.View, visible: Boolean, invisibleState: Int) {
        view.visibility = if (visible) android.view.View.VISIBLE else invisibleState
    }

    /** A view below the layout's root by id, or null, as generated bindings look it up. */
    @JvmStatic
    fun findChildViewById(rootView: android.view.View, id: Int): android.view.View? = helpers.findChildViewById(rootView, id)

    /**
     * The slide animations, popping the back stack up to popUpToId (kept), as
     * ModelMappers.buildSlideOptionsWithDefaults builds them with the given default mask.
     */
    @JvmStatic
    fun popUpTo(builder: androidx.navigation.NavOptions.Builder, popUpToId: Int, mask: Int): androidx.navigation.NavOptions =
        app.mapper3.ModelMappers.buildSlideOptionsWithDefaults(builder, popUpToId, mask)

    /** Shows the view, or hides it (GONE). */
    @JvmStatic
    fun setVisible(view: android.view.View, visible: Boolean) = setVisible(view, visible, android.view.View.GONE)

    /** Puts back a row the user began to swipe away: in place and opaque again. */
    @JvmStatic
    fun restore(view: android.view.View) {
        view.translationX = 0f
        view.alpha = 1f
    }
}
