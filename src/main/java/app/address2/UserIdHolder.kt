/*
 * Wraps a user id string so it can be passed as one object.
 */
package app.address2

class UserIdHolder(val userId: String)
