/*
 * Exposes an empty, read-only string map, so every lookup in defaults returns null.
 */
package config.defaults

object DefaultValues {
    val defaults = mapOf<String, String>()
}
