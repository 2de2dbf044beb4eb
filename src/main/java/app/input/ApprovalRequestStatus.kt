/*
 * Lists the approval request states for Apollo; each rawValue is the string passed to its
 * constant, the same as the constant's name.
 */
package app.input

import com.apollographql.apollo.api.EnumValue

enum class ApprovalRequestStatus(val value: String) : EnumValue {

  PENDING(value = "PENDING"),
  APPROVED(value = "APPROVED"),
  DENIED(value = "DENIED"),
  UNKNOWN__("UNKNOWN__")
  ;

  override val rawValue: String get() = value
}
