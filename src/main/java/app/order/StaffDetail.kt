package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField

/**
 * isStaff and isVet are the only nullable properties, matching the true nullability flags in
 * FIELDS.
 */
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
    val FACTORY = StaffDetailFactory()

    /**
     * Entry order is the index contract for any reader of this type. The id field uses the
     * GraphQlTypes.ID custom scalar.
     */
    val FIELDS = arrayOf(
      run { val f = ResponseField; f.forString("__typename", "__typename", null, false) },
      run { val f = ResponseField; f.forCustomType("id", "id", false, GraphQlTypes.ID) },
      run { val f = ResponseField; f.forString("firstName", "firstName", null, false) },
      run { val f = ResponseField; f.forString("lastName", "lastName", null, false) },
      run { val f = ResponseField; f.forString("email", "email", null, false) },
      run { val f = ResponseField; f.forBoolean("isStaff", "isStaff", true) },
      run { val f = ResponseField; f.forBoolean("isVet", "isVet", true) }
    )
  }

  class StaffDetailFactory
}
