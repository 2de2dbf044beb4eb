package telvovik

import presenter.UiEvent
import summary.VetSummary

/**
 * Events the vet search sheet emits through its event processors.
 */
sealed class TelvoVikEvent : UiEvent {

    object ReachedEnd : TelvoVikEvent()
    object RefreshClicked : TelvoVikEvent()
    data class VetChangedEvent(val vet: VetSummary) : TelvoVikEvent()

    /** The pick under the name the presenters listen for. */
    typealias VetChanged = VetChangedEvent
}
