/*
 * Describes one product item with its part number and optional stock flag, thumbnail, dosage text,
 * clinic price as Money and attributes.
 */
package data.catalog

import app.money.Money

data class ProductItemType(
        val id: String,
        val name: String,
        val partNumber: String,
        val inStock: Boolean?,
        val thumbnailUrl: String?,
        val wholesaleDosage: String?,
        val clinicPrice: Money?,
        val attributes: List<AttributeType>?)
