/*
 * Holds a name with a nullable integer id; equality compares both.
 */
package app.condition

public data class PreExistingConditionData(
  public val name: String,
  public val id: Int?,
)
