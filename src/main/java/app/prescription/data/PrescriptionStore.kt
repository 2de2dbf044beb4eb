/*
 * Keeps in-memory session state for pending and reviewed prescriptions, orders, search results,
 * drafts and the selected vet, each in its own stream created from an empty or default value. Save
 * methods push a new value, while clear and complete-refresh methods push the empty value back.
 * Observe methods expose the latest value, dropping older ones when a subscriber is slow. The
 * Completable and Single variants write only when subscribed. updatePrescriptionVet and
 * findPrescription read the pending page once and return an edited copy without storing it.
 */
package app.prescription.data

import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import com.priberix.domain.user.dto.details.StaffDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.processors.BehaviorProcessor
import staffapi.StaffSessionApi
import summary.OrderCountable
import summary.PrescriptionSummary
import summary.PrescriptionsCountable
import summary.VariantCountable
import java.util.Objects
import java.util.concurrent.Callable
import ei.*

class PrescriptionStore : StaffSessionApi {
    // The pending page, reviewed page, headers, drafts and vet are kept apart; a value pushed to
    // one never changes another.
    private val orders = xi.a_2.O(OrderCountable.EMPTY).N()
    private val prescriptions = xi.a_2.O(PrescriptionsCountable.EMPTY).N()
    private val savedPrescriptions = xi.a_2.O(PrescriptionsCountable.EMPTY).N()
    private val prescriptionHeaders = xi.a_2.O(VariantCountable.EMPTY).N()
    private val draftOrder = xi.a_2.O(DraftOrder()).N()
    private val draftPrescription = xi.a_2.O(DraftPrescription()).N()
    private val staffDetails = xi.a_2.O(StaffDetails.NULL).N()

    override fun observePendingPage(): Flowable<PrescriptionsCountable> = prescriptions.onBackpressureLatest()

    override fun observeVet(): Flowable<StaffDetails> = staffDetails.onBackpressureLatest()

    override fun clearVet() {
        staffDetails.onNext(StaffDetails.NULL)
    }

    // The result is not saved to the pending page; callers must store it themselves if they need
    // it kept.
    override fun updatePrescriptionVet(requestId: String?, vetName: String?): Single<PrescriptionsCountable> {
        val filter = VetPrescriptionFilter(requestId, vetName)
        // Pairs the latest pending page with the latest selected vet and edits them through the
        // filter below.
        val combinedLatest = Flowable.combineLatest(prescriptions, staffDetails, filter)
        // Takes only the first combined value, so later page or vet changes do not reach this
        // Single.
        return combinedLatest.firstOrError()
    }

    override fun observeDraftPrescription(): Flowable<DraftPrescription> = draftPrescription.onBackpressureLatest()

    override fun observeOrdersPage(): Flowable<OrderCountable> = orders.onBackpressureLatest()

    override fun observeReviewedPage(): Flowable<PrescriptionsCountable> = savedPrescriptions.onBackpressureLatest()

    // Despite the name, it emits the current pending page with the matching prescription removed,
    // and the stored page is not changed.
    override fun findPrescription(prescriptionId: String): Single<PrescriptionsCountable> =
        prescriptions.switchMapSingle(PrescriptionRemover(prescriptionId)).firstOrError()

    override fun saveVet(vet: StaffDetails): Single<StaffDetails> {
        // The vet is stored only when the Single is subscribed, not when saveVet is called.
        return Single.fromCallable {
            staffDetails.onNext(vet)
            vet
        }
    }

    override fun observeSearchPage(): Flowable<VariantCountable> = prescriptionHeaders.onBackpressureLatest()

    override fun observeDraftOrder(): Flowable<DraftOrder> = draftOrder.onBackpressureLatest()

    override fun saveAccount(draftOrder: DraftOrder) {
        this.draftOrder.c(draftOrder)
    }

    // Like the other Completables here, the reset happens only on subscription.
    override fun clearDraftPrescription(): Completable = Completable.fromCallable { draftPrescription.onNext(DraftPrescription()) }

    override fun completeOrdersRefresh(): Completable = Completable.fromCallable { orders.onNext(OrderCountable.EMPTY) }

    override fun saveOrdersPage(orderCountable: OrderCountable) {
        orders.onNext(orderCountable)
    }

    override fun completePendingRefresh(): Completable = Completable.fromCallable { prescriptions.onNext(PrescriptionsCountable.EMPTY) }

    override fun completeReviewedRefresh(): Completable = Completable.fromCallable { savedPrescriptions.onNext(PrescriptionsCountable.EMPTY) }

    override fun saveReviewedPage(prescriptionsCountable: PrescriptionsCountable) {
        savedPrescriptions.onNext(prescriptionsCountable)
    }

    override fun clearDraftOrder(): Completable = Completable.fromCallable { draftOrder.onNext(DraftOrder()) }

    override fun saveDraftPrescription(draftPrescription: DraftPrescription) {
        this.draftPrescription.onNext(draftPrescription)
    }

    // Only the draft prescription is reset; pages, orders, the draft order and the vet keep their
    // values.
    override fun clearSession() {
        draftPrescription.onNext(DraftPrescription())
    }

    override fun saveSearchPage(headers: VariantCountable) {
        prescriptionHeaders.onNext(headers)
    }

    override fun savePendingPage(prescriptions: PrescriptionsCountable) {
        this.prescriptions.onNext(prescriptions)
    }

    class PrescriptionRemover(private val prescriptionId: String) :
        Function<PrescriptionsCountable, Single<PrescriptionsCountable>> {
        override fun apply(countable: PrescriptionsCountable): Single<PrescriptionsCountable> {
            // Only the first entry with this id is removed, even if several share it; when none
            // match, the list is copied unchanged.
            val removed = countable.prescriptions?.firstOrNull { it.id == prescriptionId }
            // A null prescription list stays null in the returned copy.
            val list = countable.prescriptions?.toMutableList()
            removed?.let { list?.remove(it) }
            return p_2.d(countable.copy(prescriptions = list))
        }
    }

    class VetPrescriptionFilter(private val requestId: String?, private val vetName: String?) :
        BiFunction<PrescriptionsCountable, StaffDetails, PrescriptionsCountable> {
        override fun apply(countable: PrescriptionsCountable, details: StaffDetails): PrescriptionsCountable {
            // Rebuilds the matching summary field by field with the new vet name, so a change to
            // PrescriptionSummary's constructor order must be mirrored here.
            val updated = countable.prescriptions?.map { summary -> if (summary.id == requestId) {
                PrescriptionSummary(
                    summary.id,
                    summary.rxNumber,
                    summary.clientName,
                    summary.petName,
                    summary.petKindName,
                    vetName,
                    summary.rxApprovalStatus,
                    summary.submitted,
                    summary.thumbnailImageUrl
                )
            } else summary }
            // Without a selected vet every prescription is kept, otherwise only that vet's ones.
            val filtered = if (StaffDetails.NULL == details) {
                updated
            } else {
                // The match on fullName is exact. For example, with A assigned to vet X, B to vet
                // Y, requestId A, vetName Y and a selected vet named Y, A is renamed to Y and both
                // are kept.
                updated?.filter { it.vetName == details.fullName }
            }
            // Only the prescription list changes; every other field of the page is copied as it
            // was.
            return countable.copy(prescriptions = filtered)
        }
    }
}
