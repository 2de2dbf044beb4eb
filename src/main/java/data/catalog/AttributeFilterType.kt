/*
 * Pairs a filter's own id with the id of its parent as one value.
 */
package data.catalog

data class AttributeFilterType(val parentId: String, val id: String)
