/*
 * Holds per-practice flags; only offersMiveLia decides Practice.isMiveLiaAvailable.
 */
package app.practice.model

data class Settings(
        val pimControlled: Boolean,
        val offersMiveLia: Boolean
)
