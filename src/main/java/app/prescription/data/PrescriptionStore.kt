package app.prescription.data

import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import com.priberix.domain.user.dto.details.StaffDetails
import ei.e
import ei.p_2
import hi.f_2
import java.util.Objects
import java.util.concurrent.Callable
import ni.c_2
import ni.e0_2
import ni.l_2
import qi.d_2
import staffapi.StaffSessionApi
import summary.OrderCountable
import summary.PrescriptionSummary
import summary.PrescriptionsCountable
import summary.VariantCountable

/**
 * Every field starts from an empty or default value. The clear and reset methods below write that
 * same value back.
 */
class PrescriptionStore : StaffSessionApi {
    private val orders = xi.a_2.O(OrderCountable.EMPTY).N()
    private val prescriptions = xi.a_2.O(PrescriptionsCountable.EMPTY).N()
    private val savedPrescriptions = xi.a_2.O(PrescriptionsCountable.EMPTY).N()
    private val prescriptionHeaders = xi.a_2.O(VariantCountable.EMPTY).N()
    private val draftOrder = xi.a_2.O(DraftOrder()).N()
    private val draftPrescription = xi.a_2.O(DraftPrescription()).N()
    private val staffDetails = xi.a_2.O(StaffDetails.NULL).N()

    override fun observeStaff(): e<PrescriptionsCountable> = e0_2(prescriptions)

    override fun observeDetails(): e<StaffDetails> = e0_2(staffDetails)

    override fun clearCache() {
        staffDetails.c(StaffDetails.NULL)
    }

    /**
     * Attaches vetName to the prescription with requestId, then filters by the current staff
     * details.
     */
    override fun fetchStaffByName(requestId: String, vetName: String): p_2<PrescriptionsCountable> {
        val filter = VetPrescriptionFilter(requestId, vetName)
        Objects.requireNonNull(prescriptions, "source1 is null")
        Objects.requireNonNull(staffDetails, "source2 is null")
        // The order here must match VetPrescriptionFilter's parameters: prescriptions first, staff
        // details second.
        val sources = arrayOf<ek.a_2<*>>(prescriptions, staffDetails)
        val combiner = ji.a_2.a_3(filter)
        val bufferSize = e.g
        ji.b_2.a(bufferSize, "bufferSize")
        val combinedLatest = c_2<Any, PrescriptionsCountable>(sources, combiner, bufferSize)
        return l_2(combinedLatest)
    }

    override fun observeErrors(): e<DraftPrescription> = e0_2(draftPrescription)

    override fun observeSelection(): e<OrderCountable> = e0_2(orders)

    override fun observeStaffList(): e<PrescriptionsCountable> = e0_2(savedPrescriptions)

    /**
     * Works on a copy. The stored prescriptions keep the removed entry.
     */
    override fun fetchStaff(prescriptionId: String): p_2<PrescriptionsCountable> =
        prescriptions.L(PrescriptionRemover(prescriptionId)).r()

    override fun updateDetails(vet: StaffDetails): p_2<StaffDetails> {
        return d_2(Callable {
            staffDetails.c(vet)
            vet
        })
    }

    override fun observeFilters(): e<VariantCountable> = e0_2(prescriptionHeaders)

    override fun observeAccounts(): e<DraftOrder> = e0_2(draftOrder)

    override fun saveAccount(draftOrder: DraftOrder) {
        this.draftOrder.c(draftOrder)
    }

    override fun logout(): ei.a_2 = ei.a_2.d { draftPrescription.c(DraftPrescription()) }

    override fun refreshToken(): ei.a_2 = ei.a_2.d { orders.c(OrderCountable.EMPTY) }

    override fun saveDraft(orderCountable: OrderCountable) {
        orders.c(orderCountable)
    }

    override fun syncData(): ei.a_2 = ei.a_2.d { prescriptions.c(PrescriptionsCountable.EMPTY) }

    override fun resetPassword(): ei.a_2 = ei.a_2.d { savedPrescriptions.c(PrescriptionsCountable.EMPTY) }

    override fun updateStaff(prescriptionsCountable: PrescriptionsCountable) {
        savedPrescriptions.c(prescriptionsCountable)
    }

    override fun startSession(): ei.a_2 = ei.a_2.d { draftOrder.c(DraftOrder()) }

    override fun saveSession(draftPrescription: DraftPrescription) {
        this.draftPrescription.c(draftPrescription)
    }

    override fun clearSelection() {
        draftPrescription.c(DraftPrescription())
    }

    override fun applyFilter(headers: VariantCountable) {
        prescriptionHeaders.c(headers)
    }

    /**
     * Replaces the whole stored value rather than removing single entries.
     */
    override fun deleteStaff(prescriptions: PrescriptionsCountable) {
        this.prescriptions.c(prescriptions)
    }

    /**
     * Removes only the first prescription whose id matches. If none matches, the copy holds the
     * same entries. A null list stays null.
     */
    class PrescriptionRemover(private val prescriptionId: String) :
        f_2<PrescriptionsCountable, p_2<PrescriptionsCountable>> {
        override fun c(countable: PrescriptionsCountable): p_2<PrescriptionsCountable> {
            val removed = countable.prescriptions?.firstOrNull { it.id == prescriptionId }
            val list = countable.prescriptions?.toMutableList()
            removed?.let { list?.remove(it) }
            return p_2.d(countable.copy(prescriptions = list))
        }
    }

    /**
     * For example, with requestId "7", vetName "A" and a selected vet whose fullName is "B",
     * prescription 7 gets vet "A" and is then dropped from the result.
     */
    class VetPrescriptionFilter(private val requestId: String, private val vetName: String) :
        hi.b_2<PrescriptionsCountable, StaffDetails, PrescriptionsCountable> {
        override fun a(countable: PrescriptionsCountable, details: StaffDetails): PrescriptionsCountable {
            // Every entry with a matching id is rebuilt, not just the first. The other fields are
            // carried over unchanged.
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
                updated?.filter { it.vetName == details.fullName }
            }
            return countable.copy(prescriptions = filtered)
        }
    }
}
