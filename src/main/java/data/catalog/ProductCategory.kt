/*
 * Describes a product category with an optional kind and optional facets, and findFacet picks out
 * one facet by a fixed id.
 */
package data.catalog

import stock.ProductKind

data class ProductCategory(val id: String,
                           val name: String,
                           val type: ProductKind?,
                           val facets: List<Facet>?) {
    /**
     * Walks facets in order and returns the first facet whose id equals the fixed string, or null
     * if none matches; facets must be non-null, because the !! assertion throws
     * NullPointerException otherwise.
     */
    fun findFacet(): Facet? {

        facets!!.forEach {
            if (it.id == "RmFjZXRUeXBlOlByb2R1Y3RGb3Jt")
                return it
        }
        return null
    }
}
