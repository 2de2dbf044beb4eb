package app.input

import app.adapter.RawValueEnum

/**
 * Enum for an approval status
 */
enum class ApprovalStatus(
  override val rawValue: String
) : RawValueEnum {
  /**
   * Each raw value is identical to its constant's name.
   */
  PENDING("PENDING"),

  APPROVED("APPROVED"),

  DENIED("DENIED"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");
}
