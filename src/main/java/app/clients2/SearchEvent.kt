package app.clients2

import app.staff.UserSummary
import presenter.UiEvent

/**
 * The reducer handles the focus, text and mivelia events. Refresh, submit and selection go
 * through effectTransformer.
 */
sealed class SearchEvent : UiEvent {
	object RefreshRequested : SearchEvent()
	object SearchSubmitted : SearchEvent()
	data class SearchFocusChangedEvent(val hasFocus: Boolean) : SearchEvent()
	data class SearchTextChangedChangedEvent(val searchText: String) : SearchEvent()
	data class ClientSelectedEvent(val client: UserSummary) : SearchEvent()
	data class OfferMiveliaChangedEvent(val offerMivelia: Boolean) : SearchEvent()

	// The names ClientsFragment sends them by.
	typealias ClientSelected = ClientSelectedEvent
	typealias SearchFocusChanged = SearchFocusChangedEvent
	typealias SearchTextChanged = SearchTextChangedChangedEvent
}
