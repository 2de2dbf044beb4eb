/*
 * Describes one attribute value with optional stock and validity flags, and is Serializable for
 * Java serialization.
 */
package data.catalog

import java.io.Serializable

data class AttributeValueType(
        val parentId: String?,
        val id: String,
        val name: String,
        val inStock: Boolean?,
        val valid: Boolean?) : Serializable
