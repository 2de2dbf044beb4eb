package app.mapping

import app.data.VariantSummaryData
import app.mapper3.ModelMappers
import app.prescription3.CreatePrescriptionsMutation
import app.support.AppHelpers
import app.adapter.o_2
import data.prescription.PrescriptionData
import hi.f_2
import result.Result

internal object PrescriptionDetailListMapper : f_2<o_2<CreatePrescriptionsMutation.Data>, Result<List<PrescriptionData>>> {

    override fun c(input: o_2<CreatePrescriptionsMutation.Data>): Result<List<PrescriptionData>> {

        // Null when prescriptions is missing; otherwise each prescription maps one to one, in the
        // same order.
        val data = input.b?.prescriptionsCreate?.prescriptions?.map { value ->

            val rxFragment = value.fragments.prescriptionInfo
            // item and its fragments use plain access, so every prescription must carry them.
            val variantDetails = value.item.fragments.itemDetails

            // A null unlimitedRefills becomes false. The price slot is always null, the last flag
            // true, and the thumbnail passes through ensureHttpsScheme.
            PrescriptionData(
                id = rxFragment.id,
                qty = rxFragment.quantity,
                refills = rxFragment.refills,
                unlimitedRefills = rxFragment.unlimitedRefills ?: false,
                sig = rxFragment.usageInstructions,
                instructions = rxFragment.notesToPharmacist,
                expiration = rxFragment.expirationDate,
                variantSummaryData = with(variantDetails) { VariantSummaryData(
                    id, sku, displayName, null, AppHelpers.ensureHttpsScheme(this.thumbnailImageUrl), true) })
        }

        return ModelMappers.toResult(input = input, data = data)
    }
}
