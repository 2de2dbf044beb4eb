package app.input

import com.apollographql.apollo.api.EnumValue

/**
 * Enum of different prescription types
 */
enum class PrescriptionType(
  override val rawValue: String
) : EnumValue {
  /**
   * Each raw value is identical to its constant's name.
   */
  RX("RX"),

  PX("PX"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /** The raw value, under the name the readers compare by. */
  val value: String get() = rawValue
}
