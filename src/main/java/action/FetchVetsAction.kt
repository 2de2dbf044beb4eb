/*
 * Defaults give a null query and cursor, with isActive true unless overridden.
 */
package action

data class FetchVetsAction(
    val query: String? = null,
    val cursor: String? = null,
    val isActive: Boolean = true
)
