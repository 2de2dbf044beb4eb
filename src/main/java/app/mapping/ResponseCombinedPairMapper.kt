/*
 * Builds, from the draft-order-line create response, a Result holding the new line's details
 * paired with a summary of its variant. The line comes from the rxInfo fragment, and the variant
 * from the variantSummary fragment of the same orderLine.
 */
package app.mapping

import app.data.VariantSummaryData
import app.draftorder2.DraftOrderLineCreateMutation
import app.mapper3.ModelMappers
import com.apollographql.apollo.api.Response
import data.prescription.DraftOrderLineData
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ResponseCombinedPairMapper : Function<Response<DraftOrderLineCreateMutation.Data>, Result<Pair<DraftOrderLineData, VariantSummaryData>>> {

    override fun apply(input: Response<DraftOrderLineCreateMutation.Data>): Result<Pair<DraftOrderLineData, VariantSummaryData>> {

        val orderLineData = input.data?.draftOrderLineCreate?.orderLine?.fragments?.rxInfo?.let { value -> with(value) {

            DraftOrderLineData(
                orderLineId = id,
                quantity = quantity,
                usageInstructions = usageInstructions,
                refills = refills,
                unlimitedRefills = unlimitedRefills,
                notesToPharmacist = notesToPharmacist,
                expirationDate = expirationDate)
        }}

        // Here the variant gets a price from clinicRetailPrice via toMoneyData, and its thumbnail
        // URL is used as returned, without toResourceUrl.
        val variantSummaryData = input.data?.draftOrderLineCreate?.orderLine?.variant?.fragments?.variantSummary?.let {

            it.let { d -> VariantSummaryData(
                d.id,
                d.sku,
                d.name,
                it.clinicRetailPrice?.fragments?.money?.toMoneyData(),
                d.thumbnailImageUrl,
                true)
            }
        }

        // Both halves are required: for example, a line with no variant fragment gives null data,
        // so a partial pair is never passed to toResult.
        val data = if ((orderLineData != null) && (variantSummaryData != null)) orderLineData to variantSummaryData else null

        return toResult(input = input, data = data)
    }
}
