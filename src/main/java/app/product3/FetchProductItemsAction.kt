package app.product3

import data.catalog.AttributeFilterType

/**
 * cursor and attributes default to null, so only productId is required.
 */
data class FetchProductItemsAction(val productId: String,
                                   val cursor: String? = null,
                                   val attributes: List<AttributeFilterType>? = null) {
    /** The item search narrowed to the chosen attribute values. */
    constructor(productId: String, filters: List<AttributeFilterType>) : this(productId, null, filters)
}
