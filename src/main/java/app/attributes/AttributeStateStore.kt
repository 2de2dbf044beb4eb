/*
 * Runs the attribute selection screen as a Presenter over SelectAttrsState. intents picks the pet
 * repository stream that matches the attribute type, turns each list it receives into Attributes
 * that are marked checked when already preselected, and wraps the result in an
 * AttributesChangedEvent. The reducer folds that event, together with the search and selection
 * events, into a new state. The effect transformer passes events through unchanged, and bind() is
 * called from init after the constructor properties are assigned.
 */
package app.attributes

import app.pet2.PetInteractor
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.AttributeType
import presenter.Presenter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import ei.*

class AttributeStateStore(
        val petManager : PetInteractor,
        val attributeType: AttributeType,
        val selectedAttributes: List<Attribute>) : Presenter<Any, SelectAttrsState>() {
    init {
        bind()
    }

    override fun intents(): Flowable<Any> {
        // Entries without an id are filtered out first, so the later !! cannot throw; a medication
        // counts as checked when a preselected attribute has its id, so id 7 in selectedAttributes
        // checks medication 7.
        return (if (attributeType is AttributeType.CurrentMedications) {
            petManager.petRepository.currentMedications
                    .x { medicationList ->
                        medicationList.filter { medication -> medication.medicationId != null }
                                .map { medication ->
                                    val checked = selectedAttributes.find { it.id == medication.medicationId } != null
                                    Attribute(medication.name, medication.medicationId!!, checked)
                                }
                    }
        } else if (attributeType is AttributeType.PreExistingConditions) {
            petManager.petRepository.preExistingConditions
                    .x { conditionList ->
                        conditionList.filter { condition -> condition.id != null }
                                .map { condition ->
                                    val checked = selectedAttributes.find { it.id == condition.id } != null
                                    Attribute(condition.name, condition.id!!, checked)
                                }
                    }
        } else if (attributeType is AttributeType.Allergies) {
            // Allergies are matched on name rather than id, so an allergy is checked whenever a
            // preselected attribute has the same name.
            petManager.petRepository.allergies
                    .x { allergieList ->
                        allergieList.filter { allergy -> allergy.id != null }
                                .map { allergy ->
                                    val checked = selectedAttributes.find { it.name == allergy.name } != null
                                    Attribute(allergy.name, allergy.id!!, checked)
                                }
                    }
        } else {
            // Any other type throws IllegalStateException as soon as intents is called, before any
            // stream exists.
            error("Unknown attribute type: ${attributeType}")
        }).map(AttributeStateStore.ToAttributesChangedMapper)
    }

    override fun initialState() = SelectAttrsState()

    override fun reducer(): hi.b_2<SelectAttrsState, Any, SelectAttrsState> = AttributeStateStore.AttributeStateReducer

    override fun effectTransformer(): ei.i_2<Any, Any> = IdentityTransformer

    object ToAttributesChangedMapper : hi.f_2<List<Attribute>, Any> {
        override fun c(attributes: List<Attribute>) = SelectAttrsEvent.AttributesChangedEvent(attributes)
    }

    // Returns upstream unchanged, adding no effects.
    object IdentityTransformer : ei.i_2<Any, Any> {
        override fun a(upstream: ei.e<Any>): ek.a_2<Any> = upstream
    }

    object AttributeStateReducer : hi.b_2<SelectAttrsState, Any, SelectAttrsState> {
        /**
         * A loaded list is sorted by name and replaces the old one whole, so every checked flag
         * comes from the repository mapping while the search text is kept; events of any other
         * kind leave the state as it is.
         */
        override fun a(state: SelectAttrsState, event: Any) = when (event) {
            is SelectAttrsEvent.AttributesChangedEvent -> state.copy(attributes = event.attributes.sortedWith(AttributeNameComparator()))
            is SelectAttrsEvent.SearchTextChangedEvent -> state.copy(searchText = event.searchText)
            is SelectAttrsEvent.SelectedAttributeChangedEvent -> {
                // Only the first entry with a matching name takes the new isChecked, and it is
                // written into a copied list so the previous state's list stays unmodified; before
                // any list has loaded, the state is returned unchanged.
                var clickedAttribute = event.attribute
                var list = state.attributes
                if (list != null) {
                    var index = list.indexOfFirst { it.name == clickedAttribute.name }
                    var checkedAttribute = list[index].copy(isChecked = clickedAttribute.isChecked)
                    var subSelAttrs = list.toMutableList()
                    subSelAttrs[index] = checkedAttribute
                    state.copy(attributes = subSelAttrs)
                } else {
                    state
                }
            }
            else -> state
        }
    }
}
