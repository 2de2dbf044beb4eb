package app.pets.stream

import app.pet2.PetCountable
import app.pet3.Kind

/**
 * The defaults describe an empty, idle state with no filter, search text or selection.
 */
data class PetsViewModel(
    val fetchInProgress: Boolean = false,
    val fetchMoreInProgress: Boolean = false,
    val refreshing: Boolean = false,
    val petKinds: List<Kind>? = null,
    val filterPetKindId: Int? = null,
    val searchText: String = "",
    val pets: PetCountable? = null,
    val selectedPetId: String? = null,
    val error: String? = null,
    val scrollPosition: Int? = null
) {
    /**
     * Builds the list items, marking the selected pet and appending
     * [PetsAdapter.FetchMoreItem] while more pets are being fetched.
     */
    fun buildListItems(): MutableList<Any>? =
        pets?.pets?.map {
            // Every pet is copied with a recomputed flag, so at most the pet matching
            // selectedPetId is selected.
            it.copy(isSelected = it.id == selectedPetId)
        }?.toMutableList<Any>()?.apply {
            // The sentinel goes last. For example, 3 pets while fetching more give 4 items. The
            // result is null when there are no pets loaded.
            if (fetchMoreInProgress) {
                add(PetsAdapter.FetchMoreItem)
            }
        }
}
