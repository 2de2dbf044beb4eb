package app.input

import app.adapter.e

/**
 * e() returns the value string, which equals the constant name.
 */
enum class SortDirection(val value: String) : e {
  ASC("ASC"),
  DESC("DESC"),
  UNKNOWN__("UNKNOWN__");

  override fun e(): String = value
}
