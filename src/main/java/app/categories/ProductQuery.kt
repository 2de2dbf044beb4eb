/*
 * Exposes a ProductItemsSearchQuery's variables in two forms. marshaller writes them to an
 * InputFieldWriter, and valueMap returns them in an insertion-ordered map. Both write product and
 * first every time. attributes and cursor are written only when their input is defined, so an
 * unset input is left out while a defined null is sent as an explicit null.
 */
package app.categories

import app.input.AttributeFilterType
import app.input.GraphQlTypes
import app.input.KeyMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.util.LinkedHashMap
import ei.*

public class ProductQuery(
  public val `data`: ProductItemsSearchQuery,
) : Operation.Variables() {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("product", GraphQlTypes.ID, `data`.product)
      val `$attributes` = `data`.attributes
      if (`$attributes`.defined) {
        // A defined but null list is written as a null list. A null element inside a non-null list
        // throws at the `!!` before KeyMarshaller wraps it.
        val attributeList = `$attributes`.value as List<AttributeFilterType?>?
        writer.writeList("attributes", if (attributeList != null) object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (item_ in attributeList) {
              listItemWriter.writeObject(KeyMarshaller(item_!!))
            }
          }
        } else null)
      }
      writer.writeInt("first", `data`.first)
      val `$cursor` = `data`.cursor
      if (`$cursor`.defined) {
        writer.writeString("cursor", `$cursor`.value as String?)
      }
    }
  }

  override fun valueMap(): Map<String, Any?> {
    val mutableMap = LinkedHashMap<String, Any?>()
    mutableMap["product"] = `data`.product
    val `$attributes` = `data`.attributes
    if (`$attributes`.defined) {
      mutableMap["attributes"] = `$attributes`.value
    }
    mutableMap["first"] = `data`.first
    val `$cursor` = `data`.cursor
    if (`$cursor`.defined) {
      mutableMap["cursor"] = `$cursor`.value
    }
    return mutableMap
  }
}
