/*
 * Describes a named attribute with an optional, nullable list of its values.
 */
package data.catalog

data class AttributeType(
        val id: String,
        val name: String,
        val values: List<AttributeValueType>?)
