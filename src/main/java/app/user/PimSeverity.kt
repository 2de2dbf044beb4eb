/*
 * Four severity levels; each code string equals its constant name.
 */
package app.user

public enum class PimSeverity(
  public val code: String,
) {
  INFO("INFO"),
  WARNING("WARNING"),
  ERROR("ERROR"),
  UNKNOWN__("UNKNOWN__"),
}
