/*
 * Turns the create-and-approve prescriptions response into a Result holding a list of
 * PrescriptionData. There is one entry per returned prescription, built from its prescriptionInfo
 * fragment and the item's prescriptionItemDetails fragment.
 */
package app.mapping

import app.data.VariantSummaryData
import app.mapper3.ModelMappers
import app.prescription3.CreateAndApprovePrescriptionsMutation
import com.apollographql.apollo.api.Response
import data.prescription.PrescriptionData
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object PrescriptionListMapper : Function<Response<CreateAndApprovePrescriptionsMutation.Data>, Result<List<PrescriptionData>>> {

    override fun apply(input: Response<CreateAndApprovePrescriptionsMutation.Data>): Result<List<PrescriptionData>> {

        // If data or any link down to prescriptions is null, data stays null and toResult receives
        // null; an empty prescriptions list maps to an empty list.
        val data = input.data?.prescriptionsCreateAndApprove?.prescriptions?.map { value ->

            val rxFragment = value.fragments.prescriptionInfo
            val variantDetails = value.item.fragments.prescriptionItemDetails

            // A missing unlimitedRefills defaults to false; the variant summary has no price, and
            // its image URL goes through toResourceUrl.
            PrescriptionData(
                id = rxFragment.id,
                qty = rxFragment.quantity,
                refills = rxFragment.refills,
                unlimitedRefills = rxFragment.unlimitedRefills ?: false,
                sig = rxFragment.usageInstructions,
                instructions = rxFragment.notesToPharmacist,
                expiration = rxFragment.expirationDate,
                variantSummaryData = with(variantDetails) { VariantSummaryData(
                    id, sku, displayName, null, toResourceUrl(this.thumbnailImageUrl), true) })
        }

        return toResult(input = input, data = data)
    }
}
