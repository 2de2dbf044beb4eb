/*
 * Declares local session storage for staff work. Save calls write pages, drafts and the vet,
 * observe calls expose Flowables of the same models, and Completable calls finish page refreshes
 * or clear drafts.
 */
package staffapi

import com.priberix.domain.user.dto.details.StaffDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import ei.a_2
import ei.e
import ei.p_2
import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import summary.OrderCountable
import summary.PrescriptionsCountable
import summary.VariantCountable
import ei.*

/**
 * Calls that return Unit give callers no completion or error signal. Each observe method's stream
 * type matches a model taken by a save call, such as saveDraftOrder and observeDraftOrder.
 */
interface StaffSessionApi {

    // savePendingPage and saveReviewedPage take the same PrescriptionsCountable type, so the
    // argument type does not tell the two pages apart; the method chosen must.
    fun savePendingPage(
        input: PrescriptionsCountable): Unit

    fun saveSearchPage(
        allergies: VariantCountable): Unit

    // Unlike the other saves, returns a Single of StaffDetails, giving callers a result and an
    // error signal.
    fun saveVet(
        staff: StaffDetails): Single<StaffDetails>

    fun saveDraftPrescription(
        input: DraftPrescription): Unit

    fun observeOrdersPage(): Flowable<OrderCountable>

    fun observeDraftOrder(): Flowable<DraftOrder>

    fun observeReviewedPage(): Flowable<PrescriptionsCountable>

    fun saveOrdersPage(
        last: OrderCountable): Unit

    // saveDraftOrder forwards here by default, so an implementation's saveAccount serves both
    // names unless saveDraftOrder is overridden.
    fun saveAccount(
        last: DraftOrder): Unit

    /** saveAccount, as the order service calls it. */
    fun saveDraftOrder(last: DraftOrder) = saveAccount(last)

    fun completePendingRefresh(): Completable

    fun findPrescription(
        input: String): Single<PrescriptionsCountable>

    fun saveReviewedPage(
        text: PrescriptionsCountable): Unit

    fun clearSession(): Unit

    fun clearDraftPrescription(): Completable

    // clearVet and clearSession return Unit, while clearDraftPrescription and clearDraftOrder
    // return Completable.
    fun clearVet(): Unit

    fun observeDraftPrescription(): Flowable<DraftPrescription>

    fun observePendingPage(): Flowable<PrescriptionsCountable>

    fun completeOrdersRefresh(): Completable

    fun clearDraftOrder(): Completable

    fun observeVet(): Flowable<StaffDetails>

    fun updatePrescriptionVet(
        endDate: String?,
        query: String?): Single<PrescriptionsCountable>

    fun observeSearchPage(): Flowable<VariantCountable>

    fun completeReviewedRefresh(): Completable
}
