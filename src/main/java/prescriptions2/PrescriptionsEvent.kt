/*
 * Prescriptions screen events; PrescriptionsReducer copies the tab index, vet or current user each
 * one carries into state.
 */
package prescriptions2

import com.priberix.domain.user.dto.details.StaffDetails
import presenter.UiEvent
import user.CurrentUser

sealed class PrescriptionsEvent : UiEvent {
    data class RxSelectedTabChangedEvent(val index: Int) : PrescriptionsEvent()
    data class VetFilterChangedEvent(val vet: StaffDetails) : PrescriptionsEvent()
    data class CurrentUserChangedEvent(val user: CurrentUser) : PrescriptionsEvent()
}
