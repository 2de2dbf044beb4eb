package app.product3

/**
 * All four fields are nullable but none has a default, so each must be passed.
 */
data class FetchProductTypeAction(
    val query: String?,
    val productCategoryId: String?,
    val filters: Map<String,List<String>>?,
    val cursor: String?
)
