/*
 * Four error kinds whose code strings match their constant names.
 */
package app.user

public enum class PimErrorKind(
  public val code: String,
) {
  INVALID("INVALID"),
  MISSING("MISSING"),
  OTHER("OTHER"),
  UNKNOWN__("UNKNOWN__"),
}
