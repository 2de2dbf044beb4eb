/*
 * Lists an order's fulfillment states for Apollo; each rawValue equals the constant's own name,
 * and UNKNOWN__ is listed as well.
 */
package app.input

import com.apollographql.apollo.api.EnumValue

enum class FulfillmentStatus(val value: String) : EnumValue {

  DRAFT(value = "DRAFT"),
  UNFULFILLED(value = "UNFULFILLED"),
  PARTIALLY_FULFILLED(value = "PARTIALLY_FULFILLED"),
  FULFILLED(value = "FULFILLED"),
  CANCELED(value = "CANCELED"),
  PLACEMENT_FAILED(value = "PLACEMENT_FAILED"),
  UNKNOWN__("UNKNOWN__")
  ;

  override val rawValue: String get() = value
}
