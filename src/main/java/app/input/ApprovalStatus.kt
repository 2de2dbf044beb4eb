package app.input

import com.apollographql.apollo.api.EnumValue

/**
 * Enum for an approval status
 */
enum class ApprovalStatus(
  override val rawValue: String
) : EnumValue {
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

  /** The raw value, under the name the readers compare by. */
  val value: String get() = rawValue
}
