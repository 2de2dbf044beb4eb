/*
 * Carries a client's id and email; EmailConfFactory reads both to build the view model.
 */
package app.email

class ClientInfo(
  val clientId: String,
  val clientEmail: String
)
