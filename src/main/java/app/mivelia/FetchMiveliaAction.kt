package app.mivelia

/**
 * Carries nothing but the user id for the mivelia fetch.
 */
data class FetchMiveliaAction(val userId: String)
