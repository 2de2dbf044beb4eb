package brivador

import prescriptions.RejectionReason
import presenter.UiEvent

/**
 * Events fed to the compound-reason reducer; any other event leaves the state unchanged.
 */
sealed class BrivaDorEvent : UiEvent {
     data class BrivaDorChangedEvent(val brivaDor: RejectionReason) : BrivaDorEvent()

     /**
      * Carries the full text, which replaces the stored value as-is.
      */
     data class OtherTextChangedEvent(val otherText: String) : BrivaDorEvent()

     /* The events under the names the reasons screen sends them by. */
     typealias BrivaDorChanged = BrivaDorChangedEvent
     typealias OtherTextChanged = OtherTextChangedEvent
}
