/*
 * Stands for an order sort setting that holds no fields. Every instance equals every other and
 * hashes to 0, and marshalling goes through OrderSortByWriter.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Sort settings for orders; its field and direction are always null
 */
class OrderSortBy(
): InputType {
  override fun marshaller(): InputFieldMarshaller = OrderSortByWriter(this)

  override fun toString(): String = "OrderSortBy(field_=null, direction=null)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderSortBy) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    return result
  }
}
