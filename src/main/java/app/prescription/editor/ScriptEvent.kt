/*
 * Defines the events the prescription editor exchanges with ScriptViewModel. StateReducer applies
 * the pet, show-EltaRa, EltaRa and Cancel events. Reset, attribute and validity events are not
 * reduced directly; instead they drive fetches and order calls in effectTransformer.
 */
package app.prescription.editor

import app.pet2.PetDetails
import sigcode.SigCode
import data.catalog.AttributeValueType
import presenter.UiEvent

sealed class ScriptEvent : UiEvent {
    data class SelectedPetChangedEvent(val petDetails: PetDetails?) : ScriptEvent()
    data class SelectedAttributesChangedEvent(val attributes: List<AttributeValueType>) : ScriptEvent()
    data class FieldsValidEvent(val isValid: Boolean) : ScriptEvent()
    /** The validity event, as the predicates name it. */
    typealias FieldsValid = FieldsValidEvent
    object Cancel : ScriptEvent()
    object Reset : ScriptEvent()
    data class ShowEltaRaChangedEvent(val show: Boolean) : ScriptEvent()
    data class EltaRaChangedEvent(val codes: List<SigCode>) : ScriptEvent()
}
