package app.input

import app.adapter.RawValueEnum

enum class ItemCategory(val value: String) : RawValueEnum {

  COMPOUNDED_MEDICATION(value = "COMPOUNDED_MEDICATION"),
  PRESCRIPTION_MEDICATION(value = "PRESCRIPTION_MEDICATION"),
  VET_DIET(value = "VET_DIET"),
  UNKNOWN(value = "UNKNOWN"),
  /**
   * Distinct from UNKNOWN above; the two raw values must stay different.
   */
  UNKNOWN__("UNKNOWN__")
  ;

  override fun rawValue() = value
}
