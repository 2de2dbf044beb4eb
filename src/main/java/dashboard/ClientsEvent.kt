/*
 * Events fed into the clients screen: data arrival, search text and focus, refresh, paging at the
 * list end, filter, selection, an offer flag and scroll position. Each data class wraps exactly
 * one value, and the two objects carry none.
 */
package dashboard

import app.staff.UserCountable
import presenter.UiEvent
import result.Optional

sealed class ClientsEvent : UiEvent {
    data class UsersChangedEvent(val users: UserCountable) : ClientsEvent()
    data class SearchTextChangedEvent(val searchText: String) : ClientsEvent()
    object RefreshRequestedEvent : ClientsEvent()
    object ReachedEndEvent : ClientsEvent()
    data class SearchFocusChangedEvent(val hasFocus: Boolean) : ClientsEvent()
    data class ActiveFilterChangedEvent(val filter: Optional<Boolean>) : ClientsEvent()
    data class SelectedClientChangedEvent(val clientId: String?) : ClientsEvent()
    data class OfferMiveliaChangedEvent(val offerMivelia: Boolean) : ClientsEvent()
    data class RecyclerScrollPositionChangedEvent(val position: Int) : ClientsEvent()
}
