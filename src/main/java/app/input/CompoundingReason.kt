package app.input

import com.apollographql.apollo.api.EnumValue

/**
 * Enum for a compounding reason
 */
enum class CompoundingReason(
  override val rawValue: String
) : EnumValue {
  /**
   * Each raw value equals its constant's name, and this string is what the list writers emit.
   */
  ALLERGY_OR_INTOLERANCE_SUSPECTED("ALLERGY_OR_INTOLERANCE_SUSPECTED"),

  APPROVED_PRODUCT_SHORTAGE("APPROVED_PRODUCT_SHORTAGE"),

  DOSAGE_FORM("DOSAGE_FORM"),

  FLAVOR("FLAVOR"),

  NO_APPROVED_PRODUCT("NO_APPROVED_PRODUCT"),

  OTHER("OTHER"),

  STRENGTH("STRENGTH"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /** The raw value, under the name the readers compare by. */
  val value: String get() = rawValue
}
