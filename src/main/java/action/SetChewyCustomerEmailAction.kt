/*
 * Immutable pair of an id and an email string, compared by value.
 */
package action

data class SetChewyCustomerEmailAction(
    val id: String,
    val email: String
)
