package staffapi

import com.priberix.domain.user.dto.details.StaffDetails
import ei.a_2
import ei.e
import ei.p_2
import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import summary.OrderCountable
import summary.PrescriptionsCountable
import summary.VariantCountable

/**
 * Calls that return Unit give callers no completion or error signal. Each observe method's stream
 * type matches a model taken by a save, update or apply call, such as saveDraft and
 * observeSelection.
 */
interface StaffSessionApi {

    fun deleteStaff(
        input: PrescriptionsCountable): Unit

    fun applyFilter(
        allergies: VariantCountable): Unit

    fun updateDetails(
        staff: StaffDetails): p_2<StaffDetails>

    fun saveSession(
        input: DraftPrescription): Unit

    fun observeSelection(): e<OrderCountable>

    fun observeAccounts(): e<DraftOrder>

    fun observeStaffList(): e<PrescriptionsCountable>

    fun saveDraft(
        last: OrderCountable): Unit

    fun saveAccount(
        last: DraftOrder): Unit

    fun syncData(): a_2

    fun fetchStaff(
        input: String?): p_2<PrescriptionsCountable>

    fun updateStaff(
        text: PrescriptionsCountable): Unit

    fun clearSelection(): Unit

    fun logout(): a_2

    fun clearCache(): Unit

    fun observeErrors(): e<DraftPrescription>

    fun observeStaff(): e<PrescriptionsCountable>

    fun refreshToken(): a_2

    fun startSession(): a_2

    fun observeDetails(): e<StaffDetails>

    /**
     * Both arguments accept null.
     */
    fun fetchStaffByName(
        endDate: String?,
        query: String?): p_2<PrescriptionsCountable>

    fun observeFilters(): e<VariantCountable>

    fun resetPassword(): a_2
}
