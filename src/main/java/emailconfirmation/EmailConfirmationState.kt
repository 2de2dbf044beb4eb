/*
 * Screen state: client identity, typed e-mail, MiveLia offer flag (null until known), progress,
 * success and last error.
 */
package emailconfirmation

data class EmailConfirmationState(val clientId: String, val clientEmail: String, val inProgress: Boolean,
                                  val email: String, val offersMiveLia: Boolean?, val success: Boolean,
                                  val error: Throwable?)
