package app.categories

import app.input.AttributeFilterType
import app.input.GraphQlTypes
import app.input.KeyMarshaller
import app.adapter.l_2
import e1.f_2
import e1.g_2
import java.util.LinkedHashMap

/**
 * Optional variables are emitted only when their b flag is set, and the others are always emitted.
 */
public class ProductQuery(
  public val `data`: ProductItemsSearchQuery,
) : l_2.b_2() {
  override fun b(): f_2 = object : f_2 {
    override fun a(writer: g_2) {
      writer.h("product", GraphQlTypes.ID, `data`.product)
      val `$attributes` = `data`.attributes
      // When b is set but a is null, an explicit null attributes list is written.
      if (`$attributes`.b) {
        val attributeList = `$attributes`.a as List<AttributeFilterType?>?
        writer.c("attributes", if (attributeList != null) object : g_2.c_2 {
          override fun a(listItemWriter: g_2.b_2) {
            for (item_ in attributeList) {
              // A null list element throws before it is marshalled.
              listItemWriter.a(KeyMarshaller(item_!!))
            }
          }
        } else null)
      }
      writer.a("first", `data`.first)
      val `$cursor` = `data`.cursor
      if (`$cursor`.b) {
        writer.f("cursor", `$cursor`.a as String?)
      }
    }
  }

  /**
   * LinkedHashMap keeps keys in the same order the writer emits them.
   */
  override fun c(): Map<String, Any?> {
    val mutableMap = LinkedHashMap<String, Any?>()
    mutableMap["product"] = `data`.product
    val `$attributes` = `data`.attributes
    if (`$attributes`.b) {
      mutableMap["attributes"] = `$attributes`.a
    }
    mutableMap["first"] = `data`.first
    val `$cursor` = `data`.cursor
    if (`$cursor`.b) {
      mutableMap["cursor"] = `$cursor`.a
    }
    return mutableMap
  }
}
