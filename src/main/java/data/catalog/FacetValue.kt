/*
 * Describes one facet value by its own id, its name and a parent id.
 */
package data.catalog

data class FacetValue(val parentId: String,
                      val id: String,
                      val name: String)
