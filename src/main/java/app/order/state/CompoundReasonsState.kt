/*
 * Outcome of loading compound reasons: idle, a list of display items on success, or the Throwable.
 */
package app.order.state

import data.display.DisplayItem

sealed class CompoundReasonsState {
    object Idle : CompoundReasonsState()
    data class Success(
        val reasons: List<DisplayItem>,
    ) : CompoundReasonsState()
    data class Error(val error: Throwable) : CompoundReasonsState()
}
