package app.input

import app.adapter.RawValueEnum

enum class ApprovalRequestStatus(val value: String) : RawValueEnum {

  PENDING(value = "PENDING"),
  APPROVED(value = "APPROVED"),
  DENIED(value = "DENIED"),
  UNKNOWN__("UNKNOWN__")
  ;

  /**
   * Returns the listed string, which here matches each constant name.
   */
  override fun rawValue() = value
}
