/*
 * Wraps each emitted list of product categories in a ProductCategoriesChangedEvent for the store's
 * reducer.
 */
package app.prescription.filter

import io.reactivex.rxjava3.functions.Function
import data.catalog.ProductCategory

object VariantFilterMapper: Function<List<ProductCategory>, Any> {
    override fun apply(it: List<ProductCategory>): Any {
        return SearchVariantsEvent.ProductCategoriesChangedEvent(it)
    }

}
