/*
 * Sealed set of UI events for the pet profile, each folded into view state by
 * ProfileReducerFunction; the data classes carry the new flag, banner setting or user.
 */
package app.pet

import presenter.UiEvent
import user.CurrentUser

/**
 * Events for handling the details of a pet profile.
 */
sealed class PetProfileEvent : UiEvent {
  object ShowLoadingEvent : PetProfileEvent()

  /**
   * ProfileReducerFunction has no branch for ResetEvent, so it leaves the state unchanged.
   */
  object ResetEvent : PetProfileEvent()

  data class PimControlledChangedEvent(val pimControlled: Boolean) :
      PetProfileEvent()

  data class ShowPimsBannersChangedEvent(val show: Boolean) :
      PetProfileEvent()

  data class CurrentUserChangedEvent(val user: CurrentUser) :
      PetProfileEvent()

  data class RefreshPetEvent(val isManualRefresh: Boolean) :
      PetProfileEvent()
}
