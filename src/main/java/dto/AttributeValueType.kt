package dto

/** An attribute value as the standard form names it. */
typealias AttributeValueType = data.catalog.AttributeValueType
