/*
 * Immutable set of list-query options and paging flags.
 */
package action

/**
 * Every field has a default, so FetchUsersAction() needs no arguments.
 */
data class FetchUsersAction(
    val query: String = "",
    val isActive: Boolean? = null,
    val refresh: Boolean = false,
    val fetchMore: Boolean = false,
    val cacheData:Boolean = false,
    val cursor: String? = null
)
