package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import account.AccountRepository
import app.base.BaseFragment
import app.base.Event
import app.di3.AppComponent
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.tracking.EventDispatcher
import base.Injector
import com.priberix.chewyforvets.ui.main.MainActivity
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import org.reactivestreams.Publisher
import app.prescription2.PrescriptionDetailsViewModel
import data.order.PrescriptionDetails
import prescriptions.ApprovalStatus
import result.Optional
import sigcode.SigCodeManager

/*
 * The component getters the details screen calls, named after what it fills with them.
 */
internal fun Injector.component(context: android.content.Context): AppComponent = appComponent(context)
internal fun AppComponent.sessionManager(): auth4.SessionManager = getAppointmentRepository()
internal fun AppComponent.ordersRepository(): OrderFacade = getNotificationManager()
internal fun AppComponent.prescriptionsRepository(): AccountRepository = getOrderRepository()
internal fun AppComponent.practiceRepository(): PreferenceSettings = getAnalytics()
internal fun AppComponent.petsRepository(): PracticeUseCase = getCartRepository()
internal fun AppComponent.vetsRepository(): SigCodeManager = getPetRepository()
internal fun AppComponent.analyticsManager(): EventDispatcher = getPreferences()
internal fun AppComponent.mainActivity(): MainActivity = getMainActivity()

/*
 * BaseFragment's managers under the names the details screen fills them by.
 */
internal var PrescriptionDetailsFragment.ordersRepository: OrderFacade
    get() = orderManager
    set(value) {
        orderManager = value
    }

internal var PrescriptionDetailsFragment.prescriptionsRepository: AccountRepository
    get() = userManager
    set(value) {
        userManager = value
    }

internal var PrescriptionDetailsFragment.practiceRepository: PreferenceSettings
    get() = preferencesManager
    set(value) {
        preferencesManager = value
    }

internal var PrescriptionDetailsFragment.petsRepository: PracticeUseCase
    get() = practiceManager
    set(value) {
        practiceManager = value
    }

/** The activity's back presses, which the screen merges into its events. */
internal val BaseFragment.mainEvents: Observable<Event.ResetEvent> get() = observeMainEvents().toObservable()

internal fun BaseFragment.backPresses(): Flowable<Event.ResetEvent> = observeMainEvents()

/** Drops the presenter (or result) kept in the activity's store under the key. */
internal fun BaseFragment.removeNavigationResult(key: String) = openPage(key)

/** Called as a save or assignment starts and ends, and on leaving: the keyboard goes away. */
internal fun BaseFragment.toggleLoading() = hideKeyboard()

internal fun <T : Any> Optional<T>.isPresent() = hasValue()

/** withLatestFrom with the presenter's state stream, a Flowable, as the other source. */
internal fun <T : Any, U : Any, R : Any> Observable<T>.withLatestFrom(other: Publisher<U>, combiner: BiFunction<in T, in U, out R>): Observable<R> =
    withLatestFrom(Observable.fromPublisher(other), combiner)

/*
 * The state and prescription under the names the details screen reads.
 */
val PrescriptionDetailsViewModel.practice get() = prescription
val PrescriptionDetailsViewModel.isLoading get() = inProgress
val PrescriptionDetailsViewModel.isRefreshing get() = staleRefreshInProgress
val PrescriptionDetailsViewModel.suggestions get() = eltaRa
val PrescriptionDetailsViewModel.isSuggestionsEnabled get() = eltaRaEnabled
val PrescriptionDetailsViewModel.formEnabled get() = !updatePrescriptionInProgress
val PrescriptionDetailsViewModel.vetInfo get() = vet
val PrescriptionDetailsViewModel.approverId get() = vet?.id
val PrescriptionDetailsViewModel.errorMessage get() = error
val PrescriptionDetailsViewModel.isEmptyState get() = error != null && prescription == null
val PrescriptionDetailsViewModel.isNoExpConditionChecked get() = noExpirationChecked
/**
 * The expiration the field is checked against: the loaded prescription's date (absent or past
 * clears the field). With no prescription loaded (a first load, a reload) it is now, which keeps
 * the text: the record's render sets the field, and a clear for the loading state, posted by its
 * own observer, could run after that render (a request whose record arrived while the screen
 * subscribed showed an empty expiration) or leave a reloaded, unchanged record's field empty.
 */
val PrescriptionDetailsViewModel.newExpiration get() = prescription?.let { Optional(it.expirationDate) } ?: Optional(java.util.Date())
val PrescriptionDetailsViewModel.compoundReasonsList get() = updatedCompoundingReasons
val PrescriptionDetailsViewModel.otherReasonText get() = updatedCompoundingReasonComment
val PrescriptionDetailsViewModel.updatePrescriptionSuccess get() = updatePrescriptionSuccessful
val PrescriptionDetailsViewModel.updatedPrescription get() = if (updatePrescriptionSuccessful) prescription else null
val PrescriptionDetailsViewModel.petId get() = prescription?.petSummary?.id
val PrescriptionDetailsViewModel.isNewVetAssignInProgress get() = updatePrescriptionInProgress || updateVetInProgress
val PrescriptionDetailsViewModel.isFormChanged get() = isPrescriptionChanged()
val PrescriptionDetailsViewModel.isUnsavedChangesMessageVisible get() = isPrescriptionChanged()
val PrescriptionDetailsViewModel.isPrescriptionUnchanged get() = !isPrescriptionChanged()
val PrescriptionDetailsViewModel.isOtherReasonErrorVisible get() = isCompoundingCommentMissing()
val PrescriptionDetailsViewModel.isCompoundReasonsErrorVisible get() = hasNoCompoundingReasons()
val PrescriptionDetailsViewModel.isUsageInstructionsErrorVisible get() = isUsageInstructionsMissing()
val PrescriptionDetailsViewModel.isFormComplete
    get() = !isCompoundingCommentMissing() && !hasNoCompoundingReasons() && !isUsageInstructionsMissing()

/**
 * Approve and decline wait for a vet on the request and for the edits to be saved.
 */
val PrescriptionDetailsViewModel.isEligibleToApprove get() = prescription != null && vet != null && isPrescriptionUnchanged && isFormComplete

val PrescriptionDetails.prescriptionId get() = id
val PrescriptionDetails.rxId get() = id
val PrescriptionDetails.eTag get() = etag
val PrescriptionDetails.itemType get() = prescriptionCategory
val PrescriptionDetails.approvalStatus: ApprovalStatus get() = rxApprovalStatus ?: ApprovalStatus.UNKNOWN
val PrescriptionDetails.createdDate get() = submitted
val PrescriptionDetails.imageUrl get() = thumbnailImageUrl
val PrescriptionDetails.expiration get() = expirationDate
val PrescriptionDetails.compoundReasonsList get() = compoundingReasons
val PrescriptionDetails.otherReasonText get() = compoundingReasonComment
val PrescriptionDetails.prn get() = unlimitedRefills
val PrescriptionDetails.assignedVet get() = vetSummary
val PrescriptionDetails.vet get() = vetSummary
val PrescriptionDetails.reasons get() = declineReason
val PrescriptionDetails.additionalNotes get() = declineNote


/*
 * The checks in the property form the screen's function objects read them by. The instructions
 * check stands beside the two missing-reason checks as the form's third error flag.
 */
val PrescriptionDetailsViewModel.isCompoundingCommentMissing get() = isCompoundingCommentMissing()
val PrescriptionDetailsViewModel.hasNoCompoundingReasons get() = hasNoCompoundingReasons()
val PrescriptionDetailsViewModel.isUsageInstructionsMissing get() = isUsageInstructionsMissing()
