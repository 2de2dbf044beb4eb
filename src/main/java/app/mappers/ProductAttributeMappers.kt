package app.mappers

import app.order.ProductAttributes
import app.product.AttributeTypeData
import app.product.AttributeValueTypeData

/**
 * Each value carries the id of the attribute it belongs to as its parentId.
 */
fun ProductAttributes.toAttributeTypeData(): AttributeTypeData = AttributeTypeData(
    id,
    name,
    values.map { value ->
        AttributeValueTypeData(id, value.id, value.name, value.inStock, value.valid)
    }
)
