/*
 * Immutable state of the email confirmation dialog; EmailConfReducer derives each next state with
 * copy. toString lists all six fields in declaration order.
 */
package app.email

/**
 * State of the email confirmation dialog.
 */
data class EmailConfState(
  val clientId: String,
  val clientEmail: String,
  val inProgress: Boolean,
  val email: String,
  val success: Boolean,
  val error: Throwable?
) {
  override fun toString(): String =
    "EmailConfDialogFragmentViewModel(clientId=$clientId, clientEmail=$clientEmail, " +
      "inProgress=$inProgress, email=$email, success=$success, error=$error)"
}
