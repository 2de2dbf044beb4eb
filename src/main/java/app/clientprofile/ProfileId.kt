/*
 * Holds one string id; as a plain class it compares by reference.
 */
package app.clientprofile

class ProfileId(val id: String)
