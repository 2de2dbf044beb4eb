package app.input

import app.adapter.RawValueEnum

enum class ReviewStatus(val value: String) : RawValueEnum {

  APPROVED(value = "APPROVED"),
  PENDING(value = "PENDING"),
  DECLINED(value = "DECLINED"),
  UNKNOWN__("UNKNOWN__")
  ;

  /**
   * Returns the listed string, matching each constant name.
   */
  override fun rawValue() = value
}
