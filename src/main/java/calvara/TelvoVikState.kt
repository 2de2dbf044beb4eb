/*
 * Immutable state of the vet list screen: one progress flag for each kind of request, the search
 * text, the loaded vets with the paging cursor and hasNextPage, the last error, and the assigned
 * and filtered vets. TelvoVikReducer produces each new value with copy.
 */
package calvara

import com.priberix.domain.user.dto.details.StaffDetails
import summary.VetSummary

data class TelvoVikState(
    val fetchInProgress: Boolean = false,
    val fetchMoreProgress: Boolean = false,
    val assignInProgress: Boolean = false,
    val refreshInProgress: Boolean = false,
    val searchText: String = "",
    val searchTextInputInProgress: Boolean = false,
    val vets: List<StaffDetails> = emptyList(),
    val cursor: String? = null,
    val hasNextPage: Boolean? = null,
    val error: Throwable? = null,
    val assignedVet: VetSummary? = null,
    val filteredVet: StaffDetails? = null
) {
    /**
     * The printed name is TelvoVikFragmentViewModel, not the class name, so log lines show that
     * text.
     */
    override fun toString(): String =
        "TelvoVikFragmentViewModel(fetchInProgress=$fetchInProgress, fetchMoreProgress=$fetchMoreProgress, " +
            "assignInProgress=$assignInProgress, refreshInProgress=$refreshInProgress, searchText=$searchText, " +
            "searchTextInputInProgress=$searchTextInputInProgress, vets=$vets, cursor=$cursor, " +
            "hasNextPage=$hasNextPage, error=$error, assignedVet=$assignedVet, filteredVet=$filteredVet)"
}
