/*
 * Defines the closed set of UI events for the pets list. Refresh and scroll-to-end carry no data,
 * while the rest carry search text, pet data, kinds, a kind filter, a selected pet id or a scroll
 * position.
 */
package app.pets.stream

import app.pet2.PetCountable
import app.pet3.Kind
import presenter.UiEvent

sealed class PetsEvent: UiEvent {
    object RefreshEvent : PetsEvent()
    object ScrollToEndEvent : PetsEvent()
    data class SearchTextChangedEvent(val searchText: String) : PetsEvent()
    data class PetsChangedEvent(
        val pets: PetCountable
    ) : PetsEvent()
    data class PetKindsChangedEvent(
        val kinds: List<Kind>
    ) : PetsEvent()
    data class PetKindFilterChangedEvent(val petKindId: Int?): PetsEvent()
    data class SelectedPetChangedEvent(val petId: String?): PetsEvent()
    data class RecyclerScrollPositionChangedEvent(val position: Int): PetsEvent()
}
