/*
 * Immutable screen state for viewing and editing one prescription: load and refresh flags, the
 * loaded prescription, the vet list, and the user's pending edits kept as raw strings. The
 * validation checks and isPrescriptionChanged compare those edits with the loaded prescription,
 * and toPrescription folds them into a copy of it for saving. sortedVets turns the fetched staff
 * into adapter rows, adding a loading row while more vets are being fetched.
 */
package app.prescription2

import app.eltara.SigCode
import app.staff.StaffCountable
import app.renrora.StaffListAdapter
import com.priberix.domain.user.dto.details.StaffDetails
import data.order.PrescriptionDetails
import prescriptions.RejectionReason
import app.zip.toDate
import stock.ItemType
import summary.VetSummary
import user.CurrentUser
import java.text.ParseException

/**
 * A data class which holds information for updating and rendering [PrescriptionDetailsFragment].
 */
data class PrescriptionDetailsFragmentViewModel(
    val inProgress: Boolean = false,
    val staleRefreshInProgress: Boolean = false,
    val updatePrescriptionInProgress: Boolean = false,
    val vet: VetSummary? = null,
    val updateVetInProgress: Boolean = false,
    val updateVetSuccessful: Boolean = false,
    val prescription: PrescriptionDetails? = null,
    val updatedQuantity: String? = null,
    val updatedExpirationDate: String? = null,
    val updatedRefills: String? = null,
    val unlimitedRefills: Boolean = false,
    val updatedUsageInstructions: String? = null,
    val updatedNotesToPharmacist: String? = null,
    val updatedCompoundingReasons: List<RejectionReason>? = null,
    val updatedCompoundingReasonComment: String? = null,
    val vets: StaffCountable? = null,
    val fetchVetsInProgress: Boolean = false,
    val fetchMoreVetsInProgress: Boolean = false,
    val eltaRaEnabled: Boolean = false,
    val eltaRa: List<SigCode>? = null,
    val error: String? = null,
    val fetchVetsError: String? = null,
    val updatePrescriptionSuccessful: Boolean = false,
    val noExpirationChecked: Boolean = false,
    val user: CurrentUser? = null
) {

    /**
     * return `TRUE` if any prescription field update (in `PrescriptionDetailsFragmentViewModel`) differs from the
     * existing prescription field, or there is no prescription, else `FALSE`.
     */
    fun isPrescriptionChanged() = !((updatedQuantity == null)
            && (prescription?.expirationDate != null || noExpirationChecked || updatedExpirationDate == null)
            && (prescription?.expirationDate == null || !noExpirationChecked)
            && (updatedExpirationDate == null)
            && (updatedRefills == null || prescription?.refills?.toString() == updatedRefills)
            && (prescription?.unlimitedRefills == unlimitedRefills)
            && (updatedUsageInstructions == null)
            && (updatedNotesToPharmacist == null)
            && (updatedCompoundingReasons == null || updatedCompoundingReasons == prescription?.compoundingReasons)
            && !(updatedCompoundingReasons?.contains(RejectionReason.OTHER) == true
            && updatedCompoundingReasonComment?.equals(prescription?.compoundingReasonComment) == false))

    /**
     * Looks only at the edited reason list, so a compounded prescription whose reasons were never
     * edited (null) also counts as having none.
     */
    fun hasNoCompoundingReasons(): Boolean {
        return prescription?.compounded == true && updatedCompoundingReasons.isNullOrEmpty()
    }

    /**
     * True only when a compounded prescription has OTHER among its edited reasons but the comment
     * is null or blank.
     */
    fun isCompoundingCommentMissing(): Boolean {
        return prescription?.compounded == true
                && updatedCompoundingReasons?.contains(RejectionReason.OTHER) == true
                && updatedCompoundingReasonComment.isNullOrBlank()
    }

    /**
     * Returns null when nothing changed or no prescription is loaded; parsing the edited strings
     * can throw, and toInt throws NumberFormatException on text such as "2a".
     */
    @Throws(ParseException::class)
    fun toPrescription(): PrescriptionDetails? {
        if (!isPrescriptionChanged()) {
            return null
        }

        // Edited fields fall back to the stored values, but unlimitedRefills and both compounding
        // fields are always taken from this state, so a null edited reason list is written through
        // as null.
        return prescription?.let { prescription ->
            prescription.copy(
                quantity = updatedQuantity?.toInt() ?: prescription.quantity,
                expirationDate = updatedExpirationDate?.toDate(4) ?: prescription.expirationDate,
                refills = updatedRefills?.toInt() ?: prescription.refills,
                unlimitedRefills = unlimitedRefills,
                usageInstructions = updatedUsageInstructions ?: prescription.usageInstructions,
                notesToPharmacist = updatedNotesToPharmacist ?: prescription.notesToPharmacist,
                compoundingReasons = updatedCompoundingReasons,
                compoundingReasonComment = updatedCompoundingReasonComment
            )
        }
    }

    /**
     * Two cases count as missing, traced below.
     */
    fun isUsageInstructionsMissing(): Boolean {
        return when {
            // The user cleared existing text: edited "" over stored "Take daily" gives true.
            updatedUsageInstructions?.isBlank() == true && prescription?.usageInstructions?.isNullOrBlank() == false -> {
                true
            }
            // Neither side has text: missing unless the category is RX, so null over null on an RX
            // item gives false.
            updatedUsageInstructions.isNullOrBlank() && prescription?.usageInstructions.isNullOrBlank() -> {
                prescription?.prescriptionCategory != ItemType.RX
            }
            else -> false
        }
    }

    /**
     * Returns an empty list when vets or its staff is null.
     */
    val sortedVets: List<Any> get() {
        val sortedVets = vets?.staff?.sortedWith(StaffFirstNameComparator())?.toList() ?: return emptyList()
        // While more vets are loading, the sorted list is copied into a new list with
        // StaffListAdapter.LoadingItem appended, so the adapter can show a loading row at the end.
        return if (fetchMoreVetsInProgress) {
            ArrayList<Any>(sortedVets).apply { add(StaffListAdapter.LoadingItem) }
        } else {
            sortedVets
        }
    }

    /**
     * Casts both items to StaffDetails, so any other element type throws ClassCastException;
     * compareValues orders a null firstName before any non-null name.
     */
    class StaffFirstNameComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues((a as StaffDetails).firstName, (b as StaffDetails).firstName)
    }
}
