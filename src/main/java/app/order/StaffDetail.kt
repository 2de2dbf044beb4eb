/*
 * Holds a staff member record and the FIELDS schema for its seven response fields. Five fields are
 * required, and isStaff and isVet may be null.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField

data class StaffDetail(
  val __typename: String,
  val id: String,
  val firstName: String,
  val lastName: String,
  val email: String,
  val isStaff: Boolean?,
  val isVet: Boolean?
) {
  companion object {
    /**
     * StaffDetailFactory declares no members, so this instance carries no parsing logic.
     */
    val FACTORY = StaffDetailFactory()

    /**
     * Only isStaff and isVet are flagged nullable (true), matching their Boolean? properties. The
     * id entry uses the GraphQlTypes.ID custom type.
     */
    val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
      ResponseField.forString("firstName", "firstName", null, false, null),
      ResponseField.forString("lastName", "lastName", null, false, null),
      ResponseField.forString("email", "email", null, false, null),
      ResponseField.forBoolean("isStaff", "isStaff", null, true, null),
      ResponseField.forBoolean("isVet", "isVet", null, true, null)
    )
  }

  class StaffDetailFactory
}
