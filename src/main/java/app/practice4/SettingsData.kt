/*
 * Holds two required practice flags: pimControlled and offersMiveLia.
 */
package app.practice4

data class SettingsData(
    val pimControlled: Boolean,
    val offersMiveLia: Boolean
)
