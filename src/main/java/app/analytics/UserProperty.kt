/*
 * Names a user property with an untyped value and an isIdentifying flag. The flag is true only for
 * the ID, first name, last name and email; the two boolean settings keep the false default.
 */
package app.analytics

sealed class UserProperty(
    val eventName: String,
    val value: Any?,
    val isIdentifying: Boolean = false
) {
    data class UniqueIdProperty(val id: String) : UserProperty("unique_id", id, true)
    data class FirstNameProperty(val firstName: String) : UserProperty("First Name", firstName, true)
    data class LastNameProperty(val lastName: String) : UserProperty("Last Name", lastName, true)
    data class EmailProperty(val email: String) : UserProperty("Email", email, true)

    data class BiometricsProperty(val enabled: Boolean) : UserProperty("Biometrics Enabled", enabled)
    data class EltaRaProperty(val enabled: Boolean) : UserProperty("Sig Codes Enabled", enabled)
}
