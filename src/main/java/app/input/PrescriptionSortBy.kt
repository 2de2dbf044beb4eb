/*
 * Pairs an optional sort field with an optional sort direction for prescriptions. Either may be
 * null, and marshalling is handed to OrderSortInputMarshaller.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Sort settings for prescriptions
 */
class PrescriptionSortBy(
  val field_: OrderField?,
  val direction: SortDirection?
) : InputType {
  override fun marshaller(): InputFieldMarshaller = OrderSortInputMarshaller(this)

  override fun toString(): String = "PrescriptionSortBy(field_=$field_" +
      ", direction=$direction" +
      ")"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PrescriptionSortBy) return false
    return field_ == other.field_ && 
      direction == other.direction
  }

  /**
   * A null field or direction contributes 0, so a sort with both null hashes to 0.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (field_?.hashCode() ?: 0)
    result = 31 * result + (direction?.hashCode() ?: 0)
    return result
  }
}
