/*
 * Defines the UI events that the pending prescriptions screen feeds into its reducer and effect
 * branches; events without data are singletons, and each of the rest carries one value.
 */
package prescriptions.pending

import com.priberix.domain.user.dto.details.StaffDetails
import presenter.UiEvent
import summary.PrescriptionsCountable

sealed class PendingPrescriptionsEvent : UiEvent {
    data class PrescriptionsChangedEvent(val prescriptions: PrescriptionsCountable) : PendingPrescriptionsEvent() {
        override fun toString(): String = "PendingPrescriptionsChangedEvent(prescriptions=$prescriptions)"
    }

    /**
     * The private constructor leaves one shared instance, which the scroll listener sends when the
     * list can no longer scroll down.
     */
    class ReachedBottomEvent private constructor() : PendingPrescriptionsEvent() {
        companion object {
            val instance = ReachedBottomEvent()
        }
    }

    class RefreshRequestedEvent private constructor() : PendingPrescriptionsEvent() {
        companion object {
            val instance = RefreshRequestedEvent()
        }
    }

    data class ScrollPositionChangedEvent(val position: Int) : PendingPrescriptionsEvent() {
        override fun toString(): String = "RecyclerScrollPositionChangedEvent(position=$position)"
    }

    /**
     * A null vet counts as a change while a filter is set, because VetChangeCombiner compares vet
     * ids.
     */
    data class FilterByVetChangedEvent(val vet: StaffDetails? = null) : PendingPrescriptionsEvent()
    /**
     * A null id makes the reducer clear the highlighted row.
     */
    data class SelectedPrescriptionChangedEvent(val prescriptionId: String? = null) : PendingPrescriptionsEvent()
}
