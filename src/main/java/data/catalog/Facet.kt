/*
 * Groups a named facet with its values, a list that is never null.
 */
package data.catalog

data class Facet(val id: String,
            val name: String,
            val values: List<FacetValue>)
