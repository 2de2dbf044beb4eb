package app.prescription2

import account.fetchVetsTransformer
import data.order.PrescriptionDetails
import io.reactivex.rxjava3.subjects.Subject

/*
 * The details screen's state under the name the screen and its presenter use, and the names its
 * listeners and presenter read (the screen's own reads stand beside the screen).
 */
typealias PrescriptionDetailsViewModel = PrescriptionDetailsFragmentViewModel

fun PrescriptionDetailsViewModel.updateCompoundingReason(reasons: List<prescriptions.RejectionReason>?) =
    copy(updatedCompoundingReasons = reasons)

val PrescriptionEvent.CompoundingReasonsChangedEvent.compoundingReason get() = changedCompoundingReason

val PrescriptionDetails.prescriptionId get() = id

/**
 * The relays' onNext under the name the screen's listeners call it by.
 */
fun <T : Any> Subject<T>.c(value: T) = onNext(value)

/*
 * The screen's relays under the names its listeners send to: the PRN box's change, and the reset
 * sent before leaving for another screen (the one the back press sends).
 */
val com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.PrescriptionDetailsFragment.quantityRelay get() = prnCheckedRelay
val com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.PrescriptionDetailsFragment.vetSelectionRelay get() = exitRelay

/** The date set in the picker goes into the expiration field, whose changes the screen sends. */
val com.priberix.chewyforvets.databinding.PrescriptionDetailsFragmentBinding.expirationDateLayout get() = editDetailsCard
val com.priberix.chewyforvets.databinding.EditPrescriptionDetailsCardBinding.dateText: android.widget.TextView get() = expirationDate

/** The signed-in user, as the presenter observes it. */
fun account.AccountRepository.observeCurrentUser() = getCurrentUser()

/** The vet search by the name the presenter composes it: FetchVetsAction in, UserEvents out. */
val account.AccountRepository.scheduler get() = fetchVetsTransformer
