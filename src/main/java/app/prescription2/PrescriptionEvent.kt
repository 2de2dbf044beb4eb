package app.prescription2

import presenter.UiEvent
import prescriptions.RejectionReason
import sigcode.SigCode
import summary.VetSummary
import user.CurrentUser

/**
 * Sealed, so a `when` over these events can be exhaustive, and adding a subtype makes every such
 * `when` expression handle it.
 */
sealed class PrescriptionEvent : UiEvent {
    object InitializedEvent : PrescriptionEvent()

    object ReloadedEvent : PrescriptionEvent()

    /**
     * Quantity, date and refills arrive as raw text, so parsing and validation happen wherever the
     * event is handled.
     */
    data class QuantityChangedEvent(val quantity: String) : PrescriptionEvent()

    data class DateChangedEvent(val date: String) : PrescriptionEvent()

    data class NoExpirationCheckedChangedEvent(val checked: Boolean) : PrescriptionEvent()

    data class RefillsChangedEvent(val refills: String) : PrescriptionEvent()

    data class UnlimitedRefillsChangedEvent(val unlimitedRefills: Boolean) : PrescriptionEvent()

    data class UsageInstructionsChangedEvent(val usageInstructions: String) : PrescriptionEvent()

    data class NotesToPharmacistChangedEvent(val notesToPharmacist: String) : PrescriptionEvent()

    object DismissedEvent : PrescriptionEvent()

    data class ShowEltaRaChangedEvent(val enabled: Boolean) : PrescriptionEvent() {
        /** The stored setting, unset counting as off. */
        constructor(enabled: Boolean?) : this(enabled == true)
    }

    data class EltaRaChangedEvent(val eltaRa: List<SigCode>) : PrescriptionEvent()

    object ResetEvent : PrescriptionEvent()

    data class CompoundReasonsChangedEvent(val compoundReasons: List<RejectionReason>) :
        PrescriptionEvent()

    /**
     * The list defaults to null, so this event can be sent with no argument, and handlers see null
     * as distinct from an empty list.
     */
    data class CompoundingReasonsChangedEvent(val changedCompoundingReason: List<RejectionReason>? = null) :
        PrescriptionEvent()

    data class CompoundingReasonCommentChangedEvent(val compoundingReasonComment: String) :
        PrescriptionEvent()

    data class AssignedVetChangedEvent(val vet: VetSummary) : PrescriptionEvent()

    data class CurrentUserChangedEvent(val user: CurrentUser) : PrescriptionEvent()

    /*
     * The details screen's events under the names it sends them by: leaving the screen resets it
     * as ResetEvent does, the save button asks for the update, and the other fields carry the
     * text or flag of the events above.
     */
    typealias ExitEvent = ResetEvent
    typealias SaveChangesClickedEvent = DismissedEvent
    typealias PrnCheckedChangedEvent = UnlimitedRefillsChangedEvent
    typealias ExpirationDateSelectedEvent = DateChangedEvent
    typealias ExpirationDateTextChangedEvent = DateChangedEvent
    typealias OtherReasonTextChangedEvent = CompoundingReasonCommentChangedEvent
}
