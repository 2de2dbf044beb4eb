/*
 * Plain data holder, not a Throwable; severity, kind and field may be null.
 */
package app.user

public data class PimException(
  public val message: String,
  public val level: PimSeverity?,
  public val kind: PimErrorKind?,
  public val field: String?,
  public val entity: String,
)
