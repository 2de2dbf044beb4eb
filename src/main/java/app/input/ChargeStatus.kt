package app.input

import app.adapter.RawValueEnum

/**
 * Each raw value equals its constant name, for example CHARGED maps to "CHARGED".
 */
public enum class ChargeStatus(
  private val `value`: String,
) : RawValueEnum {
  CHARGED("CHARGED"),
  NOT_CHARGED("NOT_CHARGED"),
  FULLY_REFUNDED("FULLY_REFUNDED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public override fun getValue(): String = value
}
