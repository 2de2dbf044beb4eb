package app.order.api

import data.catalog.ProductCategory
import ei.a_2
import ei.e

interface DraftOrderStore {
    fun setDraftLines(lines: List<ProductCategory>?)

    fun observeDraftLines(): e<List<ProductCategory>>

    /**
     * Returns a nullable a_2, so callers must handle a null result.
     */
    fun saveDraftOrder(): a_2?
}
