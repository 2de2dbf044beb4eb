package app.attributes

import allergy.Allergy
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import app.medication.CurrentMedication
import app.repository.ProductRepository
import condition.PreExistingCondition
import io.reactivex.rxjava3.core.Flowable

/*
 * The stored pet attribute lists (filled from GetPetMedications, GetPetConditions and
 * GetPetAllergies) under the names the attribute picker reads them by.
 */

val ProductRepository.currentMedications: Flowable<List<CurrentMedication>>
    get() = observeItems()

val ProductRepository.preExistingConditions: Flowable<List<PreExistingCondition>>
    get() = observeCategories()

val ProductRepository.allergies: Flowable<List<Allergy>>
    get() = observeReviews()

/** The rows the adapter shows. */
var AttributeAdapter.items: List<Attribute>
    get() = attributes
    set(value) {
        attributes = value
    }
