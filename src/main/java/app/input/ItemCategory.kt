/*
 * Lists the item categories; UNKNOWN and UNKNOWN__ are separate constants with different raw
 * strings.
 */
package app.input

import com.apollographql.apollo.api.EnumValue

enum class ItemCategory(val value: String) : EnumValue {

  COMPOUNDED_MEDICATION(value = "COMPOUNDED_MEDICATION"),
  PRESCRIPTION_MEDICATION(value = "PRESCRIPTION_MEDICATION"),
  VET_DIET(value = "VET_DIET"),
  UNKNOWN(value = "UNKNOWN"),
  UNKNOWN__("UNKNOWN__")
  ;

  override val rawValue: String get() = value
}
