/*
 * Describes a pet list fetch; the defaults are an empty query, a null kindId and refresh false.
 */
package pet

data class FetchPetsAction(
    val query: String = "",
    val kindId: Int? = null,
    val refresh: Boolean = false
)
