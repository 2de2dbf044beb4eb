package app.clients2

import app.clients.ClientsAdapter
import app.staff.UserSummary

/**
 * The client search's state, as ClientsViewModel's reducer fills it and ClientsFragment reads it.
 */
data class ClientsFragmentState(
    val searchText: String = "",
    val searchHasFocus: Boolean = false,
    val searchTextInputInProgress: Boolean = false,
    val fetchInProgress: Boolean = false,
    val fetchMoreInProgress: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasNextPage: Boolean = false,
    val cursor: String? = null,
    val users: List<UserSummary>? = null,
    val filteredUsers: List<UserSummary>? = null,
    val error: String? = null,
    val offerMivelia: Boolean? = null,
    val selectedClient: UserSummary? = null,
    val setSelectedClientSuccess: Boolean = false,
) {
    /**
     * The rows the list shows: the search results while the text is not blank, else the loaded
     * clients, with a loading row while the next page is fetched.
     */
    fun getVisibleUsers(): List<Any> {
        val rows: List<Any> = (if (searchText.isNotBlank()) filteredUsers else users).orEmpty()
        return if (fetchMoreInProgress) rows + ClientsAdapter.LoadingItem else rows
    }
}

/** The presenter ClientsFragment asks for under its screen's name. */
typealias ClientsFragmentPresenter = ClientsViewModel
