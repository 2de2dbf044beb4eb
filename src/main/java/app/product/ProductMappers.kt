/*
 * Converts catalog money and attribute data into app models, copying each attribute value field by
 * field.
 */
package app.product

import app.money.Money
import data.catalog.AttributeType
import data.catalog.AttributeValueType
import money.MoneyData

fun MoneyData.toMoney(): Money = Money(currency, amount)

fun AttributeTypeData.toProductAttribute(): AttributeType =
    AttributeType(id, name, values.map { AttributeValueType(it.parentId, it.id, it.name, it.inStock, it.valid) })
