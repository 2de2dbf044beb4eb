/*
 * Carries the two changes the attributes view reports: a new list of attribute values, or
 * replacement display text.
 */
package app.attribute

import presenter.UiEvent
import data.catalog.AttributeValueType

sealed class PrescriptionAttributesEvent : UiEvent {
    data class AttributeValuesChangedEvent(
        val values: List<AttributeValueType>
    ) : PrescriptionAttributesEvent()

    data class DisplayedTextChangedEvent(
        val text: String
    ) : PrescriptionAttributesEvent()
}
