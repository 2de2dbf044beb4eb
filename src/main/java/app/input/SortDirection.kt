/*
 * GraphQL sort order enum; rawValue returns each constant's string.
 */
package app.input

import com.apollographql.apollo.api.EnumValue

enum class SortDirection(val value: String) : EnumValue {
  ASC("ASC"),
  DESC("DESC"),
  UNKNOWN__("UNKNOWN__");

  override val rawValue: String get() = value
}
