package app.staff

data class UserCountable(
    val query: String,
    val cursor: String?,
    val hasNextPage: Boolean,
    val users: List<UserSummary>?
){
    /** The page's clients, as the client search reads them. */
    val results get() = users

    companion object {
        /**
         * Shared empty state: blank query, no cursor, no next page, null users.
         */
        val EMPTY = UserCountable("", null, false, null)
    }
}
