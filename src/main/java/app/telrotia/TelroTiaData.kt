/*
 * Immutable TelroTia record; id, names and email are all non-null strings.
 */
package app.telrotia

data class TelroTiaData(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String
)
