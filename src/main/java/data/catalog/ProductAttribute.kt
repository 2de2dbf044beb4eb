package data.catalog

/** A product's attribute with its values, as the prescription forms name it. */
typealias ProductAttribute = AttributeType
