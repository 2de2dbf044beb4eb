/*
 * One page of user search results with its query, cursor, next-page flag and nullable users.
 */
package countable.data

data class UserCountableData(
    val query: String?,
    val cursor: String?,
    val hasNextPage: Boolean,
    val users: List<UserSummary>?
)
