/*
 * Base-screen UI events: two payload-free objects and two data classes that each carry one value.
 */
package app.base

import app.bellalia.Markers
import presenter.UiEvent

sealed class Event : UiEvent {
    object EmptyEvent : Event()
    data class BiometricsAvailableChangedEvent(val available : Boolean) : Event()
    data class OrientationChangedEvent(val orientation : Markers?) : Event()
    object ResetEvent : Event()
}
