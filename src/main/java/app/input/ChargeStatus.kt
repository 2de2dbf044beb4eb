/*
 * Enum of charge states whose rawValue returns each constant's constructor string, which equals
 * its name.
 */
package app.input

import com.apollographql.apollo.api.EnumValue

public enum class ChargeStatus(
  private val `value`: String,
) : EnumValue {
  CHARGED("CHARGED"),
  NOT_CHARGED("NOT_CHARGED"),
  FULLY_REFUNDED("FULLY_REFUNDED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public override val rawValue: String get() = value
}
