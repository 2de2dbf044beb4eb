package app.mapping

import app.data.VariantSummaryData
import app.draftorder2.DraftOrderLineCreateMutation
import app.mapper3.ModelMappers
import app.mapper3.ModelMappers.entityToModel
import app.adapter.o_2
import data.prescription.DraftOrderLineData
import hi.f_2
import result.Result

internal object ResponseCombinedPairMapper : f_2<o_2<DraftOrderLineCreateMutation.Data>, Result<Pair<DraftOrderLineData, VariantSummaryData>?>> {

    override fun c(input: o_2<DraftOrderLineCreateMutation.Data>): Result<Pair<DraftOrderLineData, VariantSummaryData>?> {

        // Null when any link down to rxInfo is null; fields are copied as they are, with no false
        // default for unlimitedRefills.
        val orderLineData = input.b?.draftOrderLineCreate?.orderLine?.fragments?.rxInfo?.let { value -> with(value) {

            DraftOrderLineData(
                id = id,
                quantity = quantity,
                usageInstructions = usageInstructions,
                refills = refills,
                unlimitedRefills = unlimitedRefills,
                notesToPharmacist = notesToPharmacist,
                expirationDate = expirationDate)
        }}

        val variantSummaryData = input.b?.draftOrderLineCreate?.orderLine?.variant?.fragments?.variantSummary?.let {

            // d and it are the same summary. The price is null when clinicRetailPrice or its money
            // fragment is absent.
            it.let { d -> VariantSummaryData(
                d.id,
                d.sku,
                d.name,
                it.clinicRetailPrice?.fragments?.money?.entityToModel(),
                d.thumbnailImageUrl,
                true)
            }
        }

        // Both halves are required: if either is null, data is null and no partial pair is
        // returned.
        val data = if ((orderLineData != null) && (variantSummaryData != null)) orderLineData to variantSummaryData else null

        return ModelMappers.toResult(input = input, data = data)
    }
}
