/*
 * Pairs a domain with an email; as a plain class, two instances compare by identity.
 */
package app.action

class DomainEmail(
    val domain: String,
    val email: String,
)
