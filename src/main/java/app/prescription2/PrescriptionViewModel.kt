/*
 * Builds and updates an immutable PrescriptionDetailsViewModel for one prescription by folding a
 * single stream of events through a reducer. Events come from two sources: the streams merged in
 * intents, and the actions derived in effectTransformer from the published event stream, whose
 * results are merged back alongside the raw events. The derived actions read the latest state from
 * stateSubject, so update, vet-paging and vet-reassignment requests only fire after a prescription
 * or vet list is in state. Edited fields stay null while they match the loaded prescription, and a
 * successful update clears them again.
 */
package app.prescription2

import action.FetchVetsAction
import account.AccountRepository
import app.base.Event
import app.order.action.FetchPrescriptionAction
import app.order.action.UpdatePrescriptionAction
import app.order.action.UpdatePrescriptionVet
import app.order.state.OrderResult
import app.order.sync.OrderFacade
import app.preferences.PreferenceSettings
import app.staff.StaffCountable
import app.state.UserEvent
import app.zip.DateFormatter
import com.priberix.domain.user.dto.details.StaffDetails
import io.reactivex.rxjava3.core.Flowable as Observable
import io.reactivex.rxjava3.core.FlowableTransformer as ObservableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import presenter.Presenter
import prescriptions.RejectionReason
import sigcode.SigCodeManager
import telvovik.TelvoVikEvent
import java.util.concurrent.TimeUnit

class PrescriptionViewModel(val prescriptionId: String, val orderManager: OrderFacade, val userManager: AccountRepository, val preferencesManager: PreferenceSettings, val sigCodeManager: SigCodeManager) :
    Presenter<Any, PrescriptionDetailsViewModel>() {

    /**
     * Constructor properties are already assigned when this init block runs, so initialize() can
     * use prescriptionId and the four managers.
     */
    init {
        initialize()
    }

    /**
     * The five sources are merged with mergeArray, so their items interleave in arrival order and
     * none is guaranteed to come first; only the last three are wrapped in PrescriptionEvent types
     * here.
     */
    override fun intents() = Observable.mergeArray(
        orderManager.loadOrderById(prescriptionId),
        AccountRepository.loginDefault(userManager),
        preferencesManager.observeShowEltaRa().map { PrescriptionEvent.ShowEltaRaChangedEvent(it) },
        sigCodeManager.observeEltaRa().map { PrescriptionEvent.EltaRaChangedEvent(it) },
        userManager.observeCurrentUser().map { PrescriptionEvent.CurrentUserChangedEvent(it) })

    /**
     * Every flag and edited field starts at the data class defaults, so nothing shows as in
     * progress until an OrderResult or UserEvent arrives.
     */
    override fun initialState() = PrescriptionDetailsViewModel()

    /**
     * Each event maps to a copy of the current state, and unmatched types return it unchanged.
     * Edit events keep a value only when it differs from the prescription: quantity "5" on a
     * prescription with quantity 5 stores null. A date equal to the prescription date formatted
     * with DateFormatter.format(..., 4), or a blank date, also stores null. Refills are stored as
     * typed, and toggling unlimited refills clears them. OrderResult.Error resets all four order
     * progress flags but not the vet-fetch flags.
     */
    override fun reducer() = BiFunction { viewModel: PrescriptionDetailsViewModel, event: Any -> when (event) {
        is OrderResult.Initial -> viewModel.copy(inProgress = true)
        is OrderResult.Cancelled -> viewModel.copy(staleRefreshInProgress = true)
        is OrderResult.FetchPrescriptionSuccess -> viewModel.copy(inProgress = false, staleRefreshInProgress = false, vet = event.prescription.vetSummary, prescription = event.prescription,
            updatedCompoundingReasons = event.prescription.compoundingReasons, updatedCompoundingReasonComment = event.prescription.compoundingReasonComment)
        is OrderResult.Refreshing -> viewModel.copy(updatePrescriptionInProgress = true, updatePrescriptionSuccessful = false)
        is OrderResult.UpdatePrescriptionSuccess -> viewModel.copy(updatePrescriptionInProgress = false, prescription = event.prescription, updatedQuantity = null, updatedExpirationDate = null,
            updatedRefills = null, updatedUsageInstructions = null, updatedNotesToPharmacist = null, updatedCompoundingReasons = event.prescription.compoundingReasons,
            updatedCompoundingReasonComment = event.prescription.compoundingReasonComment, updatePrescriptionSuccessful = true)
        is OrderResult.Dismissed -> viewModel.copy(updateVetInProgress = true)
        is OrderResult.UpdatePrescriptionVetSuccess -> viewModel.copy(vet = event.vet, updateVetInProgress = false, updateVetSuccessful = true)
        is OrderResult.Error -> viewModel.copy(inProgress = false, staleRefreshInProgress = false, updatePrescriptionInProgress = false, updateVetInProgress = false,
            error = event.error.message, updatePrescriptionSuccessful = false)

        is UserEvent.Loading -> viewModel.copy(fetchVetsInProgress = true, fetchVetsError = null)
        is UserEvent.Cleared -> viewModel.copy(fetchMoreVetsInProgress = true)
        is UserEvent.FetchVetsSuccess -> {
            // Both vet-fetch flags are cleared first, so the replace and append branches below
            // share that reset.
            val initialVetModel = viewModel.copy(fetchVetsInProgress = false, fetchMoreVetsInProgress = false)

            // With no current list, or an empty one, the incoming page replaces it wholesale,
            // including its cursor and hasNextPage.
            if (initialVetModel.vets?.staff.isNullOrEmpty()) { initialVetModel.copy(vets = event.staffCountable) }
            else {
                // Existing staff are copied before the new page. For example, 20 loaded vets plus
                // a page of 10 gives 30 in their original order, with no de-duplication.
                val newStaff = mutableListOf<StaffDetails>()
                newStaff.addAll(initialVetModel.vets?.staff ?: emptyList())
                newStaff.addAll(event.staffCountable.staff.orEmpty())

                // The merged list takes the cursor and hasNextPage of the newest page, so the next
                // ReachedEnd request continues from there.
                initialVetModel.copy(vets = StaffCountable(event.staffCountable.cursor, event.staffCountable.hasNextPage, newStaff))
            }
        }
        is UserEvent.Error -> viewModel.copy(fetchVetsInProgress = false, fetchMoreVetsInProgress = false, fetchVetsError = event.error.message)

        is PrescriptionEvent.DateChangedEvent -> viewModel.copy(updatedExpirationDate = if (event.date != viewModel.prescription?.expirationDate?.let { DateFormatter.format(it, 4) } && !event.date.isBlank()) event.date else null)
        is PrescriptionEvent.QuantityChangedEvent -> viewModel.copy(updatedQuantity = if (event.quantity != viewModel.prescription?.quantity.toString()) event.quantity else null)
        is PrescriptionEvent.RefillsChangedEvent -> viewModel.copy(updatedRefills = event.refills)
        is PrescriptionEvent.UnlimitedRefillsChangedEvent -> viewModel.copy(updatedRefills = null, unlimitedRefills = event.unlimitedRefills)
        is PrescriptionEvent.CompoundingReasonsChangedEvent -> viewModel.updateCompoundingReason(event.compoundingReason)
        is PrescriptionEvent.CompoundReasonsChangedEvent -> viewModel.copy(updatedCompoundingReasons = event.compoundReasons)
        is PrescriptionEvent.CompoundingReasonCommentChangedEvent -> viewModel.copy(updatedCompoundingReasonComment = event.compoundingReasonComment)
        is PrescriptionEvent.UsageInstructionsChangedEvent -> viewModel.copy(updatedUsageInstructions = if (event.usageInstructions != viewModel.prescription?.usageInstructions) event.usageInstructions else null)
        is PrescriptionEvent.NotesToPharmacistChangedEvent -> viewModel.copy(updatedNotesToPharmacist = if (event.notesToPharmacist != viewModel.prescription?.notesToPharmacist) event.notesToPharmacist else null)
        is PrescriptionEvent.NoExpirationCheckedChangedEvent -> viewModel.copy(noExpirationChecked = event.checked)
        is PrescriptionEvent.ShowEltaRaChangedEvent -> viewModel.copy(eltaRaEnabled = event.enabled)
        is PrescriptionEvent.EltaRaChangedEvent -> viewModel.copy(eltaRa = event.eltaRa)
        is PrescriptionEvent.ResetEvent -> viewModel.copy(updateVetSuccessful = false)
        is PrescriptionEvent.ReloadedEvent -> viewModel.copy(prescription = null)
        is PrescriptionEvent.AssignedVetChangedEvent -> viewModel.copy(vet = event.vet, updateVetSuccessful = true)
        is PrescriptionEvent.CurrentUserChangedEvent -> viewModel.copy(user = event.user)
        is Event.EmptyEvent -> viewModel.copy(error = null)
        else -> viewModel
    }}

    /**
     * publish gives the derived action streams and the pass-through events one shared subscription
     * to the upstream events.
     */
    override fun effectTransformer() = ObservableTransformer<Any, Any> { events -> events.publish { it.toInitializer() } }

    private fun Observable<Any>.toInitializer(): Observable<Any> {
        // An InitializedEvent triggers a fetch whose OrderResult items, Initial included, reach
        // the reducer unchanged.
        val toStateAction = ofType(PrescriptionEvent.InitializedEvent::class.java).map { FetchPrescriptionAction(prescriptionId) }.compose(orderManager.orderSummaryStep)
        // A reload shows the stale-refresh indicator instead of the initial loading state
        val reloadAction = ofType(PrescriptionEvent.ReloadedEvent::class.java).map { FetchPrescriptionAction(prescriptionId) }.compose(orderManager.orderSummaryStep)
            .map { if (it is OrderResult.Initial) OrderResult.Cancelled else it }
        // withLatestFrom emits only after stateSubject has produced a state with a prescription,
        // so a DismissedEvent arriving before that is dropped.
        val toVetAction = ofType(PrescriptionEvent.DismissedEvent::class.java)
            .withLatestFrom(stateSubject.filter { it.prescription != null }, { _, viewModel -> viewModel }).map { viewModel ->
            val existingPrescription = viewModel.prescription!!
            // Each field falls back to the loaded prescription when the edit is null, except where
            // noted. Refills are sent as null when unlimited is on. The expiration is null when it
            // is empty or noExpirationChecked is set. Compounding reasons become an empty list if
            // both the edit and the prescription are null. The comment is sent only when the
            // edited reasons, not the original ones, contain RejectionReason.OTHER. Notes to the
            // pharmacist are sent only from the edit, with no fallback.
            UpdatePrescriptionAction(existingPrescription.prescriptionId, viewModel.updatedQuantity?.toInt() ?: existingPrescription.quantity,
                viewModel.updatedUsageInstructions ?: existingPrescription.usageInstructions,
                if (!viewModel.unlimitedRefills) viewModel.updatedRefills?.toInt() else null,
                viewModel.unlimitedRefills, viewModel.updatedNotesToPharmacist,
                viewModel.updatedExpirationDate?.let { if (it.isNotEmpty() && !viewModel.noExpirationChecked) DateFormatter.parse(it, 4) else null },
                (viewModel.updatedCompoundingReasons ?: existingPrescription.compoundingReasons).orEmpty(), if (viewModel.updatedCompoundingReasons?.contains(RejectionReason.OTHER) == true)
                    viewModel.updatedCompoundingReasonComment ?: existingPrescription.compoundingReasonComment else null) }
            .compose(orderManager.vetSummaryStep)

                // The cursor comes from the current vet list, or is null when there is none. A
                // refresh with a loaded list therefore requests the page after it, and the reducer
                // appends that page rather than replacing the list.
                val vetsRefresh = ofType(TelvoVikEvent.RefreshClicked::class.java).withLatestFrom(stateSubject, BiFunction { _: TelvoVikEvent.RefreshClicked, viewModel: PrescriptionDetailsViewModel -> viewModel })
                    .map { FetchVetsAction(cursor = it.vets?.cursor) }.compose(userManager.scheduler)
                // This fires only when a vet list exists and has a next page. The 10 ms debounce
                // collapses bursts of ReachedEnd into one request. Loading is rewritten to Cleared
                // so the reducer sets fetchMoreVetsInProgress instead of fetchVetsInProgress.
                val vetsNextPage = ofType(TelvoVikEvent.ReachedEnd::class.java).withLatestFrom(stateSubject.filter { it.vets != null }, BiFunction { _: TelvoVikEvent.ReachedEnd, viewModel: PrescriptionDetailsViewModel -> viewModel.vets!! })
                    .filter { it.hasNextPage }.debounce(10, TimeUnit.MILLISECONDS).map { FetchVetsAction(cursor = it.cursor) }.compose(userManager.scheduler)
                    .map { if (it is UserEvent.Loading) UserEvent.Cleared else it }

                // This pairs the prescription id from the latest state with the chosen vet's id.
                // Selections made before any prescription is loaded are dropped.
                val reviewAction = ofType(TelvoVikEvent.VetChanged::class.java).withLatestFrom(stateSubject.filter { it.prescription != null }, BiFunction { event: TelvoVikEvent.VetChanged, viewModel: PrescriptionDetailsViewModel -> Pair(viewModel.prescription!!.prescriptionId, event.vet.id) })
                    .map { UpdatePrescriptionVet(it.first, it.second) }.compose(orderManager.reviewStep)
        // Merging this in passes every raw event through, so edit events reach the reducer
        // alongside the action results.
        return Observable.mergeArray(this, toStateAction, reloadAction, toVetAction, vetsRefresh, vetsNextPage, reviewAction)
    }
}
