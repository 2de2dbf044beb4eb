/*
 * Attribute value whose nullable inStock and valid flags may be absent.
 */
package app.product

data class AttributeValueTypeData(
    val parentId: String,
    val id: String,
    val name: String,
    val inStock: Boolean?,
    val valid: Boolean?
)
