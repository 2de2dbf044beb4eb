/*
 * Builds a ProductAttributes.AttributeValue by reading the five AttributeValue.FIELDS entries in
 * index order and passing them to its constructor.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object AttributeValueReader : (ResponseReader) -> ProductAttributes.AttributeValue {
  override fun invoke(reader: ResponseReader): ProductAttributes.AttributeValue {
    val fields = ProductAttributes.AttributeValue.FIELDS
    val typename = reader.readString(fields[0])!!
    val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
    val name = reader.readString(fields[2])!!
    // valid and inStock are read without an assertion, so a null passes through. The three earlier
    // reads throw on null.
    val valid = reader.readBoolean(fields[3])
    val inStock = reader.readBoolean(fields[4])
    return ProductAttributes.AttributeValue(typename, id, name, valid, inStock)
  }
}
