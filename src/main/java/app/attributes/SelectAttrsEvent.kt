/*
 * Defines the three events the attribute store's reducer handles: a freshly loaded attribute list,
 * new search text, and one attribute's changed checked flag. Each overrides toString to print its
 * single field.
 */
package app.attributes

import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import presenter.UiEvent

sealed class SelectAttrsEvent : UiEvent {
    data class AttributesChangedEvent(val attributes: List<Attribute>) : SelectAttrsEvent() {
        override fun toString() = "AttributesChangedEvent(attributes=${attributes})"
    }

    data class SearchTextChangedEvent(val searchText: String) : SelectAttrsEvent() {
        override fun toString() = "SearchTextChangedChangedEvent(searchText=${searchText})"
    }

    data class SelectedAttributeChangedEvent(val attribute: Attribute) : SelectAttrsEvent() {
        override fun toString() = "SelectedAttributeChangedEvent(attribute=${attribute})"
    }
}
