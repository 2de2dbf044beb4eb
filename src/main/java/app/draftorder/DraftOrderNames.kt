package app.draftorder

import app.pet2.PetRxSummary

/** The click events under the name the selectors read them by. */
object Clicked {
    typealias SaveButtonClickedEvent = DraftOrderEvent.SaveButtonClickedEvent
    typealias EmptyEvent = DraftOrderEvent.EmptyEvent
}

typealias PrescriptionError = PrescriptionFragmentError

/**
 * The state under the names the reducer sets (DraftOrderViewModel): loading is the fetch in
 * progress, the error message the error, the general error view the failed prescriptions fetch,
 * the set prescriptions the saved selection, the order success the cancelled draft.
 */
fun PrescriptionFragmentState.copy(
    isLoading: Boolean = fetchInProgress,
    idle: Boolean = this.idle,
    errorMessage: PrescriptionError? = error,
    hasConnectedClinicPrescriptions: Boolean = this.hasConnectedClinicPrescriptions,
    activePrescriptions: List<PetRxSummary>? = this.activePrescriptions,
    showGeneralErrorView: Boolean = fetchPetRxError,
    offerMiveLia: Boolean? = offerMivelia,
    setPrescriptionsComplete: Boolean = saveSelectedScriptsSuccess,
    orderSuccess: Boolean = cancelDraftOrderSuccess
) = copy(
    fetchInProgress = isLoading, idle = idle, error = errorMessage,
    hasConnectedClinicPrescriptions = hasConnectedClinicPrescriptions, activePrescriptions = activePrescriptions,
    fetchPetRxError = showGeneralErrorView, offerMivelia = offerMiveLia,
    saveSelectedScriptsSuccess = setPrescriptionsComplete, cancelDraftOrderSuccess = orderSuccess
)

val PrescriptionFragmentState.isLoading get() = fetchInProgress

/** The practice's recurring-delivery flag in the property form the presenter reads. */
val app.practice.model.Practice.isMiveLiaAvailable get() = isMiveLiaAvailable()

/** The mapper called as a function. */
operator fun DraftOrderMapper.invoke(state: PrescriptionFragmentState) = c(state)

/** The practice stream under the name the presenter reads it by. */
val app.practice.PracticeUseCase.practice get() = getPractice()
