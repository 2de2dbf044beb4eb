/*
 * Maps one response object onto ProductSummary by reading its six FIELDS in order. The type name,
 * custom-scalar id, name and flag are required and throw when null. The items and conditions lists
 * are read through their fragment readers and passed on without a null check.
 */
package app.categories

import app.order.ProductSummary
import app.order.ConditionFragmentReader
import app.order.ItemFragmentsReader
import com.apollographql.apollo.api.ResponseField
import e1.l_2

val productAdapter: (l_2) -> ProductSummary = { reader ->
    val __typename = reader.readString(ProductSummary.FIELDS[0])!!
    val id = reader.readCustomType<String>(ProductSummary.FIELDS[1] as ResponseField.CustomTypeField)!!
    val name = reader.readString(ProductSummary.FIELDS[2])!!
    val flag = reader.readBoolean(ProductSummary.FIELDS[3])!!
    val items = reader.readList(ProductSummary.FIELDS[4], ItemFragmentsReader)
    val conditions = reader.readList(ProductSummary.FIELDS[5], ConditionFragmentReader)
    val product = ProductSummary(__typename, id, name, flag, items, conditions)
    product
}
