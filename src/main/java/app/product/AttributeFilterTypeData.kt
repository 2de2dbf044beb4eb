/*
 * Pairs an attribute value id with its parent attribute id.
 */
package app.product

data class AttributeFilterTypeData(
    val parentId: String,
    val id: String
)
