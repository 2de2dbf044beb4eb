/*
 * Lists the status filters for order lists, each sent as its own name through rawValue; ALL,
 * UNKNOWN and UNKNOWN__ are three separate constants.
 */
package app.input

import com.apollographql.apollo.api.EnumValue

enum class OrderStatusFilter(val value: String) : EnumValue {

  ALL(value = "ALL"),
  DRAFT(value = "DRAFT"),
  PENDING_REQUESTS(value = "PENDING_REQUESTS"),
  PENDING_PAYMENT(value = "PENDING_PAYMENT"),
  ORDER_PLACED(value = "ORDER_PLACED"),
  SHIPPED(value = "SHIPPED"),
  PAYMENT_DECLINED(value = "PAYMENT_DECLINED"),
  CANCELED(value = "CANCELED"),
  UNKNOWN(value = "UNKNOWN"),
  PENDING_APPROVAL(value = "PENDING_APPROVAL"),
  ORDER_CONFIRMED(value = "ORDER_CONFIRMED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  override val rawValue: String get() = value
}
