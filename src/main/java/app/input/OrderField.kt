package app.input

import com.apollographql.apollo.api.EnumValue

/**
 * Fields that results can be sorted by
 */
enum class OrderField(
  override val rawValue: String
) : EnumValue {
  /**
   * Each raw value matches its constant name, which is the string used for the field.
   */
  ID("ID"),

  CLIENT("CLIENT"),

  ORDER_NUMBER("ORDER_NUMBER"),

  PET("PET"),

  PRODUCT("PRODUCT"),

  STATUS("STATUS"),

  SUBMITTED("SUBMITTED"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");
}
