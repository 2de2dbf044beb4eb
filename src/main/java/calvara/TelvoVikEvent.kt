package calvara

import com.priberix.domain.user.dto.details.StaffDetails
import presenter.UiEvent

/**
 * Reduced by TelvoVikReducer. Several events also start fetch, assign or filter work in the
 * effect transformer.
 */
sealed class TelvoVikEvent: UiEvent {
    object RefreshEvent: TelvoVikEvent()
    object FetchFirstPageEvent: TelvoVikEvent()
    object LoadMoreEvent: TelvoVikEvent()
    data class VetAssignedEvent(val vet: StaffDetails): TelvoVikEvent()
    data class VetFilterEvent(val vet: StaffDetails): TelvoVikEvent()
    data class SearchTextChangedEvent(val text: String): TelvoVikEvent()
    object SearchEvent: TelvoVikEvent()
}
