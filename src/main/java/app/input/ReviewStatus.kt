/*
 * Lists the review outcomes for Apollo; each rawValue equals the constant's name, and UNKNOWN__ is
 * listed too.
 */
package app.input

import com.apollographql.apollo.api.EnumValue

enum class ReviewStatus(val value: String) : EnumValue {

  APPROVED(value = "APPROVED"),
  PENDING(value = "PENDING"),
  DECLINED(value = "DECLINED"),
  UNKNOWN__("UNKNOWN__")
  ;

  override val rawValue: String get() = value
}
