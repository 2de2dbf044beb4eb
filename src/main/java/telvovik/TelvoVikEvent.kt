package telvovik

import presenter.UiEvent
import summary.VetSummary

/**
 * Events the vet search sheet emits through its event processors.
 */
sealed class TelvoVikEvent : UiEvent {

    object ReachedEnd : TelvoVikEvent()
    object RefreshClicked : TelvoVikEvent()
    data class VetChangedEvent(val vet: VetSummary?) : TelvoVikEvent()

    /** VetChangedEvent under the name the new-prescription review handles it by. */
    typealias VetChanged = VetChangedEvent
}
