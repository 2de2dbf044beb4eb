/*
 * Names an attribute and holds the list of its possible values.
 */
package app.product

data class AttributeTypeData(
    val id: String,
    val name: String,
    val values: List<AttributeValueTypeData>
)
