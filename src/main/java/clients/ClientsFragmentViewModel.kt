/*
 * Immutable clients list state covering paging, search, selection and refresh flags, and it
 * derives the rows the list shows.
 */
package clients

import app.clients.ClientsAdapter
import app.staff.UserSummary

data class ClientsFragmentViewModel(
    val fetchInProgress: Boolean = false,
    val fetchMoreInProgress: Boolean = false,
    val isRefreshing: Boolean = false,
    val searchTextInputInProgress: Boolean = false,
    val searchText: String = "",
    val error: String? = null,
    val searchHasFocus: Boolean = false,
    val setSelectedClientSuccess: Boolean = false,
    val selectedClient: UserSummary? = null,
    val offerMivelia: Boolean? = null,
    val cursor: String? = null,
    val hasNextPage: Boolean = false,
    val users: List<UserSummary>? = null,
    val filteredUsers: List<UserSummary>? = null
    ) {
    // Users to show with only their active pets; a loading row is appended while more users are fetched.
    fun getVisibleUsers(): List<Any> {
        // A non-empty search text switches the source to filteredUsers; if the chosen list is
        // null, the result is an empty list.
        return (if (searchText.isNotEmpty()) filteredUsers else users)?.map {
            // Pets whose active flag is false or null are dropped.
            it.copy(pets = it.pets.filter { it.active == true })
        }
            ?.let {
                if (fetchMoreInProgress) {
                    // Widened to Any so the adapter's marker can follow the user rows; for
                    // example, three users become four items.
                    val list = it.toMutableList<Any>()
                    list += ClientsAdapter.LoadingItem
                    list
                } else {
                    it
                }
            } ?: emptyList()
    }
}
