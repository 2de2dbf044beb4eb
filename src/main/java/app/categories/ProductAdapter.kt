package app.categories

import app.order.ProductSummary
import app.order.conditionFragmentReader
import app.order.itemFragmentsReader
import app.adapter.p_2
import e1.l_2

/**
 * The first four fields are required and throw if null. Items and conditions may be null. Each
 * field is read by its fixed $FIELDS index.
 */
val productAdapter: (l_2) -> ProductSummary = { reader ->
    val __typename = reader.g(ProductSummary.`$FIELDS`[0])!!
    val id = reader.d<String>(ProductSummary.`$FIELDS`[1] as p_2.d_2)!!
    val name = reader.g(ProductSummary.`$FIELDS`[2])!!
    val flag = reader.f(ProductSummary.`$FIELDS`[3])!!
    val items = reader.e(ProductSummary.`$FIELDS`[4], itemFragmentsReader)
    val conditions = reader.e(ProductSummary.`$FIELDS`[5], conditionFragmentReader)
    val product = ProductSummary(__typename, id, name, flag, items, conditions)
    product
}
