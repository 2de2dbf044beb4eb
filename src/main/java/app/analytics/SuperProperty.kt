/*
 * Pairs each super property name with a string value; the debug flag becomes "true" or "false",
 * defaulting to "false".
 */
package app.analytics

sealed class SuperProperty(val name: String, val value: String) {
    data class DomainSuperProperty(val domain: String) :
        SuperProperty("Domain", domain)

    data class DebugEnabledSuperProperty(val enabled: Boolean = false) :
        SuperProperty("Debug Enabled", enabled.toString())
}
