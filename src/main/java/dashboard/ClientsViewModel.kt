/*
 * State of the clients screen, defaulting to idle, an empty search and no filter; buildClientItems
 * derives the adapter rows from it.
 */
package dashboard

import app.clients.ClientsAdapter
import app.staff.UserCountable
import result.Optional

data class ClientsViewModel(
    val fetchInProgress: Boolean = false,
    val fetchMoreInProgress: Boolean = false,
    val isRefreshing: Boolean = false,
    val searchTextInputInProgress: Boolean = false,
    val searchText: String = "",
    val userCountable: UserCountable? = null,
    val error: String? = null,
    val searchHasFocus: Boolean = false,
    val activeFilters: Optional<Boolean> = Optional<Boolean>(null),
    val selectedClientId: String? = null,
    val offerMivelia: Boolean? = null,
    val scrollPosition: Int? = null
) {
    /**
     * Returns null when no users are loaded. Otherwise each user is copied with isSelected set by
     * matching selectedClientId, and LoadingItem is appended while more are fetching, so 20 users
     * become 21 rows.
     */
    fun buildClientItems() =
        userCountable?.users
            ?.map {
                it.copy(isSelected = it.id == selectedClientId)
            }
            ?.toMutableList<Any>()
            ?.apply {
                if (fetchMoreInProgress) {
                    add(ClientsAdapter.LoadingItem)
                }
            }
}
