/*
 * Pairs an enabled flag with an optional count that may be null.
 */
package toggle.count

class ToggleCount(
        val enabled: Boolean,
        val count: Int?
)
